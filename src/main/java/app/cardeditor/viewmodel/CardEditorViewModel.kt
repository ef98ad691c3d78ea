/*
 * Turns a study session into the flows a card editor screen draws from: card ids, the entry being
 * edited, its label, its group's list items, and whether cards can be edited, added or deleted.
 * Each flow reads the session again through the selectors whenever sessionChanges counts a change.
 * The flows for one entry switch to the newest current entry with flatMapLatest. In a read-only
 * deck review, the label, list and editable flows answer null and adding answers false.
 */
package app.cardeditor.viewmodel

import app.study.session.DeckReviewAction
import app.study.session.StudyState
import app.ui.property.CardListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class CardEditorViewModel(val studyState: StudyState) {

    val cardIds: Flow<List<Long>> =
        studyState.cardEntries.select(CardIdsSelector).map { it.map { cardEntry -> cardEntry.card.id } }

    /**
     * Takes the entry at the session's index; when the index is past the list, takes the first
     * entry instead. It is null only for a session with no cards.
     */
    val currentEntry = observe {
        studyState.cardEntries.select(QuestionSelector).combine(studyState.cardEntries.select(AnswerSelector)) { question, answer -> question ?: answer }
    }

    val hasCards: Flow<Boolean> = cardIds.map { it.isNotEmpty() }

    val isReadOnly = studyState is DeckReviewAction && studyState.isReadOnly

    val cardLabel: Flow<Int?> =
        if (isReadOnly) flowOf(null)
        else currentEntry.flatMapLatest { it?.select(CardLabelSelector) ?: flowOf(null) }

    // Items of the current card's group, with the currently chosen one marked as selected
    val cardListItems: Flow<List<CardListItem>?> = (
        if (isReadOnly) flowOf(null)
        else currentEntry.flatMapLatest {
            if (it == null) return@flatMapLatest flowOf(null)
            val group = it.deck.properties.cardsGroup
            it.select(CardGroupSelector).map { selected ->
                group?.items?.map { item -> CardListItem(item.id, item.name, selected == item.id) }
            }
        }
    ).distinctUntilChanged().flowOn(Dispatchers.Default)

    val isEditable: Flow<Boolean?> =
        if (isReadOnly) flowOf(null)
        else currentEntry.flatMapLatest { it?.select(CardEditableSelector) ?: flowOf(null) }

    /**
     * Emits for each new current entry and again when its question or answer changes, so the add
     * and delete checks run again after edits; with no entry it emits once.
     */
    val entryTextChanges: Flow<Unit> =
        currentEntry.flatMapLatest {
            if (it == null) flowOf(Unit)
            else combine(
                it.select(CardQuestionSelector),
                it.select(CardAnswerSelector)
            ) { _: String, _: String -> Unit }
        }

    val canAddCard: Flow<Boolean?> =
        if (isReadOnly) flowOf(false)
        else entryTextChanges.map { studyState.canAddCard() }
    val canDeleteCard: Flow<Boolean> = entryTextChanges.map { studyState.canDeleteCard() }
}
