package app.exercise.card

import app.cards.SpokenSide
import app.cards.pronunciation
import app.cards.settings
import app.cards.sides
import app.speech.component.SpeechComponent
import app.study.session2.ExerciseModel.ExerciseCardState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Speaks the exercise's cards by their deck's pronunciation: on the options' speak rows, and each side as it
 * shows when the pronunciation speaks that side by itself. Nothing is spoken while the app's screen is paused.
 */
class ExerciseSpeech {
    private var waiting: Job? = null

    fun speakQuestion(card: ExerciseCardState) = speak(sides(card)[0])

    fun speakAnswer(card: ExerciseCardState) = speak(sides(card)[1])

    /** Waits in [scope] for [card]'s question, then its answer, to show, to speak them; drops the card before. */
    fun onShown(scope: CoroutineScope, card: ExerciseCardState) {
        waiting?.cancel()
        val (question, answer) = sides(card)
        waiting = scope.launch {
            if (question.isAutoSpoken) {
                card.flowOf(ExerciseCardState::isQuestionDisplayed).first { it }
                speak(question)
            }
            if (answer.isAutoSpoken) {
                card.flowOf(ExerciseCardState::isAnswerShown).first { it }
                speak(answer)
            }
        }
    }

    private fun sides(card: ExerciseCardState) = card.deck.settings.pronunciation.sides(card.card, card.isInverted)

    private fun speak(side: SpokenSide) {
        val speaker = SpeechComponent.instance.speaker
        if (!speaker.isPausedByActivity) speaker.speak(side.text, side.language)
    }
}
