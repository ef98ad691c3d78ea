package app.ui.ids.screen.feature.worddetail

import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.speech.WordForms
import app.ui.ids.ViewIds
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.worddetail.WordDetailFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds to the word detail a section for each word of the card that WordForms knows: its base word over
 * its forms. A tap on a section opens the word forms of that base word.
 */
class WordDetailLoader(private val fragment: WordDetailFragment, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext()
        val words = "${fragment.question} ${fragment.answer}".split(Regex("[^\\p{L}]+")).filter { it.isNotEmpty() }
        val entries = withContext(Dispatchers.IO) {
            words.mapNotNull { WordForms.findWordFormEntry(context, it) }.distinctBy { it.first }
        }
        val container = fragment.findCachedViewById(ViewIds.container) as LinearLayout
        for ((baseWord, wordForm) in entries) {
            fragment.addSection(container, context, baseWord, forms(wordForm))
            container.getChildAt(container.childCount - 1).setOnClickListener {
                fragment.findNavController().navigate(R.id.actionToWordForms, bundleOf("word" to baseWord))
            }
        }
    }

    /** The forms a section lists: a verb's present tense, a noun's plural, an adjective's four forms. */
    private fun forms(wordForm: WordForms.WordForm): List<String> = when (wordForm.type) {
        "verb" -> wordForm.indicative["present"].orEmpty()
        "noun" -> listOfNotNull(wordForm.plural)
        else -> wordForm.adjForms.orEmpty()
    }
}
