package app.cards

import app.db.model.GradingDb
import app.db.model.IntervalDb
import app.domain.grading.CorrectAnswer
import app.domain.grading.WrongAnswer

/** How answers change a card's grade: the rules of a GradingDb row. */
data class Grading(
    val onFirstCorrectAnswer: CorrectAnswer,
    val onFirstWrongAnswer: WrongAnswer,
    val askAgain: Boolean,
    val onRepeatedCorrectAnswer: CorrectAnswer,
    val onRepeatedWrongAnswer: WrongAnswer
) {
    constructor(row: GradingDb) : this(row.onFirstCorrectAnswer, row.onFirstWrongAnswer, row.askAgain,
        row.onRepeatedCorrectAnswer, row.onRepeatedWrongAnswer)

    companion object {
        /** The rules of a deck whose grading has no row: the first of [choices]. */
        val default get() = choices[0]

        /** The gradings a deck can be given. */
        val choices = listOf(
            Grading(CorrectAnswer.IncreaseGrade, WrongAnswer.ResetGrade, true, CorrectAnswer.KeepGrade, WrongAnswer.KeepGrade),
            Grading(CorrectAnswer.IncreaseGrade, WrongAnswer.DecreaseGrade, true, CorrectAnswer.KeepGrade, WrongAnswer.KeepGrade),
            Grading(CorrectAnswer.IncreaseGrade, WrongAnswer.KeepGrade, true, CorrectAnswer.KeepGrade, WrongAnswer.KeepGrade),
            Grading(CorrectAnswer.IncreaseGrade, WrongAnswer.ResetGrade, false, CorrectAnswer.KeepGrade, WrongAnswer.KeepGrade)
        )
    }
}

/** The intervals of a deck's interval scheme, by grade; empty when the deck has none. */
data class CardsGroup(val intervals: List<IntervalDb>)

/** What is spoken aloud while a deck is exercised; its id is the preference's pronunciationPlanId. */
enum class PronunciationPlan {
    Nothing,
    Question,
    Answer,
    QuestionAndAnswer;

    companion object {
        fun of(id: Long) = values().getOrElse(id.toInt()) { Nothing }
    }
}
