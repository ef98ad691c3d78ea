package app.study.session2

import app.base.FlowModel
import app.cards.CardDeck
import app.cards.ExerciseCardModel

/** One card of an exercise, in the kind of exercise that the deck's testing method gives. */
abstract class ExerciseModel(val source: ExerciseCardState) {

    /** A card as it stands in the exercise; the values that the screen shows can be watched. */
    class ExerciseCardState(
        val id: Long,
        val card: ExerciseCardModel,
        val deck: CardDeck,
        val isInverted: Boolean,
        isQuestionDisplayed: Boolean,
        isAnswerCorrect: Boolean?,
        hint: String?,
        val isRandomized: Boolean,
        isAnswerShown: Boolean,
        grade: Int,
        isExpired: Boolean
    ) : FlowModel() {
        /** Bits 32, 64 and 256 of [mask] leave the answer unchecked, the hint empty and the answer hidden. */
        constructor(id: Long, card: ExerciseCardModel, deck: CardDeck, isInverted: Boolean, isQuestionDisplayed: Boolean,
                    isAnswerCorrect: Boolean?, hint: String?, isRandomized: Boolean, isAnswerShown: Boolean, grade: Int,
                    isExpired: Boolean, mask: Int) : this(id, card, deck, isInverted, isQuestionDisplayed,
            if (mask and 32 != 0) null else isAnswerCorrect, if (mask and 64 != 0) null else hint, isRandomized,
            mask and 256 == 0 && isAnswerShown, grade, isExpired)

        var isQuestionDisplayed by flowProperty(isQuestionDisplayed)
        var isAnswerCorrect by flowProperty(isAnswerCorrect)
        var hint by flowProperty(hint)
        var isAnswerShown by flowProperty(isAnswerShown)
        var grade by flowProperty(grade)
        var isExpired by flowProperty(isExpired)
        var isLearned by flowProperty(card.isLearned)

        /** The side asked, and the side to answer with: swapped when the card is inverted. */
        val question: String get() = if (isInverted) card.getAnswer() else card.getQuestion()
        val answer: String get() = if (isInverted) card.getQuestion() else card.getAnswer()
    }
}

/** Recall: the user shows the answer and says whether they remembered it. */
open class ExerciseCard(source: ExerciseCardState) : ExerciseModel(source)

/** The user types the answer, which is compared with the card's. */
class TypedExercise(source: ExerciseCardState) : ExerciseCard(source)

/** A quiz: the user picks the answer among [options]; [chosen] is the picked one. */
class ListExercise(source: ExerciseCardState, val options: List<String>, var chosen: Int?) : ExerciseModel(source)

/** Printed: the question and the answer are shown together, with [hint] under the question. */
class PlainExercise(source: ExerciseCardState, hint: String?) : ExerciseCard(source) {
    init {
        source.hint = hint
        source.isAnswerShown = true
    }
}
