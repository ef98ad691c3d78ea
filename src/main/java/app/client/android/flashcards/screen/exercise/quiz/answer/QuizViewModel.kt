package app.client.android.flashcards.screen.exercise.quiz.answer

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.study.session2.ExerciseModel.ExerciseCardState
import app.study.session2.ListExercise
import app.ui.quiz.QuizCardContent
import app.ui.quiz.QuizEvent

/** What a quiz page shows of [exercise]; [controller] receives the page's events. */
class QuizViewModel(@JvmField val controller: ExerciseEventHandlerBase<QuizEvent>, exercise: ListExercise) {
    val content = QuizCardContent(exercise.source.question, exercise.options)

    /** Whether the card is answered, so that the right variant shows. */
    val answered = exercise.source.flowOf(ExerciseCardState::isAnswerShown)
}
