/*
 * Turns the current exercise card into flows that the card page binds to. Every flow goes through
 * flatMapLatest on exerciseCard, so setting exerciseCard.value to another card drops the old
 * card's flows and follows the new one. The page content combines whether the answer is shown with
 * the hint, and the label combines the learned and expired flags.
 */
package app.exercise.card

import app.study.session2.ExerciseCard
import app.study.session2.ExerciseModel.ExerciseCardState
import app.ui.visible.LearnStatus
import kotlin.reflect.KProperty1
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** What the card page shows of [exerciseCard], the card being answered. */
@OptIn(ExperimentalCoroutinesApi::class)
class ExerciseScreenModel(exerciseCard: ExerciseCard) {
    @JvmField
    val exerciseCard = MutableStateFlow(exerciseCard)

    /**
     * Follows one property of whichever card is current.
     */
    private fun <T> watch(property: KProperty1<ExerciseCardState, T>) =
        this.exerciseCard.flatMapLatest { it.source.flowOf(property) }

    @JvmField
    val card: Flow<Card> = this.exerciseCard.flatMapLatest { item ->
        val state = item.source
        combine(state.flowOf(ExerciseCardState::isAnswerShown), state.flowOf(ExerciseCardState::hint)) { shown, hint ->
            when {
                // A shown answer wins over a hint; with neither, only the question shows.
                shown -> Card.AnsweredCard(state.question, state.answer)
                hint != null -> Card.UnansweredCardWithHint(state.question, hint)
                else -> Card.UnansweredCard(state.question)
            }
        }
    }

    @JvmField
    val showQuestionButtonVisible: Flow<Boolean> = watch(ExerciseCardState::isQuestionDisplayed).map { !it }

    @JvmField
    val showAnswerButtonVisible: Flow<Boolean> = watch(ExerciseCardState::isAnswerShown).map { !it }

    /**
     * Remember and Not remember appear exactly when Show answer hides.
     */
    @JvmField
    val rememberButtonVisible: Flow<Boolean> = watch(ExerciseCardState::isAnswerShown)

    @JvmField
    val notRememberButtonVisible: Flow<Boolean> = watch(ExerciseCardState::isAnswerShown)

    /**
     * Learned wins over expired; neither gives no label (null).
     */
    @JvmField
    val learnStatus: Flow<LearnStatus?> = this.exerciseCard.flatMapLatest { item ->
        combine(item.source.flowOf(ExerciseCardState::isLearned), item.source.flowOf(ExerciseCardState::isExpired)) { learned, expired ->
            if (learned) LearnStatus.LEARNED else if (expired) LearnStatus.EXPIRED else null
        }
    }
}
