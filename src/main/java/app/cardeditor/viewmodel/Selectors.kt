package app.cardeditor.viewmodel

import app.cards.CardDeck
import app.cards.ExerciseCardModel
import app.cards.contents
import app.study.session.CardEntry
import app.study.session.StudyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Counts the changes that the card editor makes to its session; each makes the selections read again. */
val sessionChanges = MutableStateFlow(0)

/** A session's entries, from which a selector picks what a view shows. */
class CardEntries(private val session: StudyState) {
    fun <T> select(selector: (StudyState) -> T): Flow<T> = sessionChanges.map { selector(session) }.distinctUntilChanged()
}

val StudyState.cardEntries get() = CardEntries(this)

fun <T> CardEntry.select(selector: (CardEntry) -> T): Flow<T> = sessionChanges.map { selector(this) }.distinctUntilChanged()

/** The flow that [block] makes, made when it is collected. */
fun <T> observe(block: () -> Flow<T>): Flow<T> = flow { emitAll(block()) }

val ExerciseCardModel.id: Long get() = cardId

/** What the card editor lists of a deck: the cards as the player lists them too. */
val CardDeck.properties get() = contents

object CardIdsSelector : (StudyState) -> List<CardEntry> {
    override fun invoke(session: StudyState): List<CardEntry> = session.state.cards
}

/** The entry being edited. */
object QuestionSelector : (StudyState) -> CardEntry? {
    override fun invoke(session: StudyState): CardEntry? = session.state.cards.getOrNull(session.state.index)
}

/** The first entry, shown while the session has no current one. */
object AnswerSelector : (StudyState) -> CardEntry? {
    override fun invoke(session: StudyState): CardEntry? = session.state.cards.firstOrNull()
}

/** The entry's grade, its label; none for the blank spare entry. */
object CardLabelSelector : (CardEntry) -> Int? {
    override fun invoke(entry: CardEntry): Int? = if (entry.isBlank) null else entry.grade
}

object CardGroupSelector : (CardEntry) -> Long {
    override fun invoke(entry: CardEntry): Long = entry.card.cardId
}

/** Every entry of a live session can be edited. */
object CardEditableSelector : (CardEntry) -> Boolean? {
    override fun invoke(entry: CardEntry): Boolean? = true
}

object CardQuestionSelector : (CardEntry) -> String {
    override fun invoke(entry: CardEntry): String = entry.question
}

object CardAnswerSelector : (CardEntry) -> String {
    override fun invoke(entry: CardEntry): String = entry.answer
}
