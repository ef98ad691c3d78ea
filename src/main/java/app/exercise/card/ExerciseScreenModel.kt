package app.exercise.card

import app.study.session2.ExerciseCard
import app.study.session2.ExerciseModel.ExerciseCardState
import app.ui.visible.LearnStatus
import k3.a.f2.e
import kotlin.reflect.KProperty1
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** What the card page shows of [exerciseCard], the card being answered. */
@OptIn(ExperimentalCoroutinesApi::class)
class ExerciseScreenModel(exerciseCard: ExerciseCard) {
    @JvmField
    val exerciseCard = MutableStateFlow(exerciseCard)

    private fun <T> watch(property: KProperty1<ExerciseCardState, T>) =
        this.exerciseCard.flatMapLatest { it.source.flowOf(property) }

    @JvmField
    val card: e<Card> = this.exerciseCard.flatMapLatest { item ->
        val state = item.source
        combine(state.flowOf(ExerciseCardState::isAnswerShown), state.flowOf(ExerciseCardState::hint)) { shown, hint ->
            when {
                shown -> Card.AnsweredCard(state.question, state.answer)
                hint != null -> Card.UnansweredCardWithHint(state.question, hint)
                else -> Card.UnansweredCard(state.question)
            }
        }
    }.e()

    @JvmField
    val showQuestionButtonVisible: e<Boolean> = watch(ExerciseCardState::isQuestionDisplayed).map { !it }.e()

    @JvmField
    val showAnswerButtonVisible: e<Boolean> = watch(ExerciseCardState::isAnswerShown).map { !it }.e()

    @JvmField
    val rememberButtonVisible: e<Boolean> = watch(ExerciseCardState::isAnswerShown).e()

    @JvmField
    val notRememberButtonVisible: e<Boolean> = watch(ExerciseCardState::isAnswerShown).e()

    @JvmField
    val learnStatus: e<LearnStatus?> = this.exerciseCard.flatMapLatest { item ->
        combine(item.source.flowOf(ExerciseCardState::isLearned), item.source.flowOf(ExerciseCardState::isExpired)) { learned, expired ->
            if (learned) LearnStatus.LEARNED else if (expired) LearnStatus.EXPIRED else null
        }
    }.e()
}
