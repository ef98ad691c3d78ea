package app.study.session2

import app.cards.CardDeck
import app.cards.GlobalState
import app.domain.grading.CorrectAnswer
import app.domain.grading.WrongAnswer
import app.study.session.settings.SettingsStateBuilder
import com.soywiz.klock.DateTime

/** The part of the answer text that the user selected. */
data class HintSelection(val startIndex: Int, val endIndex: Int)

/**
 * A run through the cards of [state]: the user answers the current card and moves on; the cards'
 * answers are graded by their deck's grading and written once the exercise is finished. An example
 * exercise ([writesAnswers] false) writes nothing.
 */
class Exercise @JvmOverloads constructor(
    @JvmField var state: ExerciseState,
    private val globalState: GlobalState,
    private val writesAnswers: Boolean = true
) {
    private var isWritten = false

    data class ExerciseState(
        val items: List<ExerciseModel>,
        val position: Int = 0,
        val hintSelection: HintSelection = HintSelection(0, 0),
        /** The ids of the cards asked again after a wrong answer. */
        val repeated: Set<Long> = emptySet(),
        /** What the user typed for the current card. */
        val input: String = "",
        val isFinished: Boolean = false
    ) {
        /** Bits 2 to 32 of [mask] take the defaults of the parameters after [items]. */
        constructor(items: List<ExerciseModel>, position: Int, hintSelection: HintSelection?, repeated: Set<Long>?,
                    input: String?, isFinished: Boolean, mask: Int) : this(items,
            if (mask and 2 != 0) 0 else position,
            if (mask and 4 != 0) HintSelection(0, 0) else hintSelection!!,
            if (mask and 8 != 0) emptySet() else repeated!!,
            if (mask and 16 != 0) "" else input!!,
            mask and 32 == 0 && isFinished)
    }

    sealed class ExerciseAction {
        object ShowAnswer : ExerciseAction()
        object Next : ExerciseAction()
        object Remember : ExerciseAction()
        object NotRemember : ExerciseAction()
        class ExerciseAnswerEvent(val index: Int) : ExerciseAction()
    }

    /** A card answered in a study session, and the deck it went to. */
    class Record(val cardId: Long, val deck: CardDeck)

    val current: ExerciseModel? get() = state.items.getOrNull(state.position)

    /** The cards of the exercise and the position of the current one, as a study session reads them. */
    inner class Queue {
        val items: List<ExerciseModel> get() = state.items
        val position: Int get() = state.position
    }

    @JvmField
    val queue = Queue()

    /** Cards written in a study session join the exercise at its end. */
    fun onCardsAdded(cardIds: List<Long>) {
        val deck = current?.source?.deck ?: return
        val builder = SettingsStateBuilder(deck)
        val added = deck.getCards().filter { it.cardId in cardIds }
            .map { builder.createItem(it, false, deck.deckInfo.testingMethod) }
        state = state.copy(items = state.items + added)
    }

    /** Cards answered in a study session leave the part of the exercise still to come. */
    fun onCardsAnswered(records: List<Record>) {
        val answered = records.map { it.cardId }.toSet()
        state = state.copy(items = state.items.filterIndexed { index, item ->
            index <= state.position || item.source.card.cardId !in answered
        })
    }

    /** A card changed in a study session: its grade and learned mark follow it here. */
    fun onCardChanged(cardId: Long, questionChanged: Boolean, answerChanged: Boolean, gradeChanged: Boolean,
                      learnedChanged: Boolean) {
        state.items.filter { it.source.card.cardId == cardId }.forEach {
            if (gradeChanged) it.source.grade = it.source.card.getGrade()
            if (learnedChanged) it.source.isLearned = it.source.card.isLearned
        }
    }

    fun perform(action: ExerciseAction) {
        val item = current ?: return
        val card = item.source
        when (action) {
            ExerciseAction.ShowAnswer -> if (item is TypedExercise) check(item, state.input) else {
                card.isQuestionDisplayed = true
                card.isAnswerShown = true
            }
            ExerciseAction.Next -> next(item)
            ExerciseAction.Remember, ExerciseAction.NotRemember -> {
                card.isAnswerShown = true
                // A typed answer's check decides.
                if (item !is TypedExercise || card.isAnswerCorrect == null) card.isAnswerCorrect = action == ExerciseAction.Remember
            }
            is ExerciseAction.ExerciseAnswerEvent -> if (item is ListExercise && card.isAnswerCorrect == null) {
                item.chosen = action.index
                card.isAnswerShown = true
                card.isAnswerCorrect = item.options[action.index] == card.answer
            }
        }
    }

    /** The typed [text] answers the current card. */
    fun answerText(text: String) {
        current?.let { check(it, text) }
    }

    private fun check(item: ExerciseModel, text: String) {
        item.source.isQuestionDisplayed = true
        item.source.isAnswerShown = true
        item.source.isAnswerCorrect = text.trim().equals(item.source.answer.trim(), ignoreCase = true)
    }

    fun input(text: String) {
        state = state.copy(input = text)
    }

    /** The quiz's text box was left with [text] in it: it is kept as the typed text. */
    fun dismiss(text: String) = input(text)

    fun select(hint: String) {
        current?.source?.hint = hint
    }

    fun setSelection(startIndex: Int, endIndex: Int) {
        state = state.copy(hintSelection = HintSelection(startIndex, endIndex))
    }

    fun finish() {
        state = state.copy(isFinished = true)
    }

    /** Marks the current card learned or not; the card keeps it at once. */
    fun setLearned(learned: Boolean) {
        val card = current?.source ?: return
        card.isLearned = learned
        if (writesAnswers) card.card.setLearned(learned)
    }

    private fun next(item: ExerciseModel) {
        var items = state.items
        var repeated = state.repeated
        val card = item.source
        val correct = card.isAnswerCorrect
        if (correct != null) {
            val grading = globalState.grading(card.deck)
            val again = card.card.cardId in repeated
            card.grade = if (correct) {
                when (if (again) grading.onRepeatedCorrectAnswer else grading.onFirstCorrectAnswer) {
                    CorrectAnswer.IncreaseGrade -> card.grade + 1
                    else -> card.grade
                }
            } else {
                when (if (again) grading.onRepeatedWrongAnswer else grading.onFirstWrongAnswer) {
                    WrongAnswer.ResetGrade -> 0
                    WrongAnswer.DecreaseGrade -> maxOf(0, card.grade - 1)
                    else -> card.grade
                }
            }
            if (!correct && grading.askAgain) {
                val deck = card.deck
                items = items + SettingsStateBuilder(deck).createItem(card.card, false, deck.deckInfo.testingMethod)
                    .also { it.source.grade = card.grade }
                repeated = repeated + card.card.cardId
            }
        }
        val position = state.position + 1
        state = ExerciseState(items, position, HintSelection(0, 0), repeated, "", position >= items.size)
    }

    /**
     * Once the exercise is finished, writes each answered card's grade, lap, test time and history, one
     * character for each of its answers; its last answer gives the grade and the unfamiliar mark.
     */
    fun save() {
        if (!state.isFinished || !writesAnswers || isWritten) return
        isWritten = true
        val now = DateTime.now()
        state.items.filter { it.source.isAnswerCorrect != null }.groupBy { it.source.card }.forEach { (card, items) ->
            val item = items.last()
            val correct = item.source.isAnswerCorrect == true
            card.setGrade(item.source.grade)
            card.setLap(card.getLap() + 1)
            card.setLastTestedAt(now)
            card.setHistory(card.getHistory().orEmpty() + items.joinToString("") { if (it.source.isAnswerCorrect == true) "1" else "0" })
            card.setUnfamiliar(!correct)
        }
    }

    companion object {
        /** The exercise on [deck]'s cards that are not learned (of them, with [cardIds], only those), built from the deck's settings. */
        fun create(deck: CardDeck, globalState: GlobalState, cardIds: Set<Long>? = null): Exercise {
            val builder = SettingsStateBuilder(deck)
            val cards = deck.getCards().filter { !it.isLearned && (cardIds == null || it.cardId in cardIds) }
            val items = (if (deck.deckInfo.isShuffled) cards.shuffled() else cards)
                .map { builder.createItem(it, false, deck.deckInfo.testingMethod) }
            ExerciseCache.cache.clear()
            items.forEach { it.source.isExpired = globalState.isExpired(it.source.card, deck) }
            return Exercise(ExerciseState(items), globalState)
        }
    }
}
