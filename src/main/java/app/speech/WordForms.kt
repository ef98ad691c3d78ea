/*
 * Resolves a word to its base form and stored inflection data, read from two JSON assets.
 * loadWordForms and loadReverseForms each parse their asset once and keep the result in a volatile
 * cache. findWordFormEntry looks the word up directly, then through the reverse map from form to
 * base, and the three public getters all delegate to it. Parse errors are swallowed, so a bad or
 * missing asset yields an empty or partial map.
 */
package app.speech

import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

object WordForms {

    /**
     * One dictionary entry. A missing mood section becomes an empty map, while plural and adjForms
     * stay null when absent, and an empty plural string also becomes null.
     */
    data class WordForm(
        @JvmField val type: String,
        @JvmField val indicative: Map<String, List<String>>,
        @JvmField val conditional: Map<String, List<String>>,
        @JvmField val subjunctive: Map<String, List<String>>,
        @JvmField val imperative: Map<String, List<String>>,
        @JvmField val other: Map<String, String>,
        @JvmField val plural: String?,
        @JvmField val adjForms: List<String>?
    )

    /**
     * Set by loadWordForms and volatile, so a map built on one thread is seen by others.
     */
    @Volatile
    var wordFormCache: Map<String, WordForm>? = null

    @Volatile
    var reverseFormCache: Map<String, String>? = null

    @JvmStatic
    fun getWordForm(context: Context, word: String): WordForm? =
        findWordFormEntry(context, word)?.second

    fun findBaseWord(context: Context, word: String): String? =
        findWordFormEntry(context, word)?.first

    fun hasWordForm(context: Context, word: String): Boolean =
        findWordFormEntry(context, word) != null

    fun loadWordForms(context: Context): Map<String, WordForm> {
        wordFormCache?.let { return it }
        val map = HashMap<String, WordForm>()
        try {
            val raw = context.assets.open("word_forms/word_forms.json")
                .bufferedReader().use { it.readText() }
            val json = JSONObject(raw)
            val keys = json.keys()
            while (keys.hasNext()) {
                val word = keys.next()
                // Top-level keys whose value is not a JSON object are skipped.
                val obj = json.optJSONObject(word) ?: continue
                val type = obj.optString("type", "")
                map[word] = WordForm(
                    type = type,
                    indicative = parseFormMap(obj.optJSONObject("indicative")),
                    conditional = parseFormMap(obj.optJSONObject("conditional")),
                    subjunctive = parseFormMap(obj.optJSONObject("subjunctive")),
                    imperative = parseFormMap(obj.optJSONObject("imperative")),
                    other = obj.optJSONObject("other")?.let { otherObj ->
                        val otherForms = HashMap<String, String>()
                        val otherKeys = otherObj.keys()
                        while (otherKeys.hasNext()) {
                            val key = otherKeys.next()
                            otherForms[key] = otherObj.optString(key)
                        }
                        otherForms
                    } ?: emptyMap(),
                    plural = obj.optString("plural").takeIf { it.isNotEmpty() },
                    adjForms = obj.optJSONArray("forms")?.let { arr ->
                        (0 until arr.length()).map { arr.getString(it) }
                    }
                )
            }
        } catch (_: Throwable) {
        }
        // The map is cached even after a failure part way, so entries read before the error remain
        // and the asset is not read again.
        wordFormCache = map
        return map
    }

    @Throws(JSONException::class)
    fun parseFormMap(obj: JSONObject?): Map<String, List<String>> {
        // A missing mood section gives an empty map, and keys whose value is not an array are
        // dropped.
        if (obj == null) return emptyMap()
        val map = HashMap<String, List<String>>()
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val arr = obj.optJSONArray(key)
            if (arr != null) {
                map[key] = (0 until arr.length()).map { arr.getString(it) }
            }
        }
        return map
    }

    /**
     * Maps an inflected form to its base word and is cached the same way as loadWordForms.
     */
    fun loadReverseForms(context: Context): Map<String, String> {
        reverseFormCache?.let { return it }
        val map = HashMap<String, String>()
        try {
            val raw = context.assets.open("word_forms/reverse_forms.json")
                .bufferedReader().use { it.readText() }
            val json = JSONObject(raw)
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = json.getString(key)
            }
        } catch (_: Throwable) {
        }
        reverseFormCache = map
        return map
    }

    /**
     * Tries the trimmed word, then its lowercase in the default locale, then the reverse map under
     * those same two keys, whose base is itself tried as is and lowercased. A direct hit returns
     * the trimmed input, not the lowercased key, as the base. For example, if " Walked " has no
     * entry but the reverse map sends "walked" to "walk", the result pairs "walk" with its entry.
     */
    fun findWordFormEntry(context: Context, word: String): Pair<String, WordForm>? {
        val forms = loadWordForms(context)
        val trimmed = word.trim()
        forms[trimmed]?.let { return trimmed to it }
        forms[trimmed.lowercase(Locale.getDefault())]?.let { return trimmed to it }
        val reverseForms = loadReverseForms(context)
        val base = reverseForms[trimmed] ?: reverseForms[trimmed.lowercase(Locale.getDefault())]
        if (base != null) {
            forms[base]?.let { return base to it }
            forms[base.lowercase(Locale.getDefault())]?.let { return base to it }
        }
        return null
    }
}
