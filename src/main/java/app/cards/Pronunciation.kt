package app.cards

import app.App
import app.db.model.PronunciationDb
import app.study.session2.BracketStripper
import java.util.Locale

/** How a deck's cards are spoken: the languages of their two sides, what is spoken by itself, and brackets. */
typealias Pronunciation = PronunciationDb

/**
 * The pronunciation that the settings' preference names; while it has no row, the default: the device's
 * language, nothing spoken by itself, text in brackets left out.
 */
val DeckInfo.pronunciation: Pronunciation
    get() {
        val id = App.instance.globalState.exercisePreference(exercisePreferenceId).pronunciationId
        return App.instance.database.pronunciationQueries.selectAll().executeAsList().find { it.pronunciationId == id }
            ?: PronunciationDb(id, Locale.getDefault(), false, Locale.getDefault(), false, false)
    }

/** A side of a card as it is spoken: its text, its language, and whether it is spoken as soon as it shows. */
class SpokenSide(val text: String, val language: Locale?, val isAutoSpoken: Boolean)

/** [text] as it is spoken: without what stands in brackets, unless the pronunciation speaks that too. */
fun Pronunciation.spoken(text: String): String = if (speakTextInBrackets) text else BracketStripper().strip(text)

/** The card's two sides in the order they are asked: the question first, or the answer when [isInverted]. */
fun Pronunciation.sides(card: ExerciseCardModel, isInverted: Boolean): List<SpokenSide> {
    val sides = listOf(SpokenSide(spoken(card.getQuestion()), questionLanguage, questionAutoSpeaking),
        SpokenSide(spoken(card.getAnswer()), answerLanguage, answerAutoSpeaking))
    return if (isInverted) sides.reversed() else sides
}
