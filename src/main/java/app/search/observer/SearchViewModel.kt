/*
 * Builds the search screen's UI streams from the searcher and batch-editor states: found cards
 * marked with the current selection, a searching flag, a not-found flag, and whether any cards are
 * selected and how many. The flows are built once at construction, and observers collect them
 * separately.
 */
package app.search.observer

import app.speech.backgroundContext
import app.deck.CurrentDeckHolder
import app.domain.cardeditor.batch.BatchCardEditorState
import app.domain.search.state.SearcherState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class SearchViewModel(
    val initialSearchText: String,
    searcherState: SearcherState,
    val batchCardEditorState: BatchCardEditorState
) {

    /**
     * Emits one value per collection: the current deck's name, or null when any link in the chain
     * is null.
     */
    val searchDeckName: Flow<String?> = flow {
        emit(CurrentDeckHolder.provider.get()?.screenState?.deck?.name)
    }

    /**
     * Recomputed whenever either the search result or the selection changes, so the selection
     * marks stay in step with both; the mapping runs on backgroundContext.
     */
    val foundCards: Flow<List<FoundCardItem>> = searcherState
        .flowOf(SearcherState::searchResult)
        .combine(
            batchCardEditorState.flowOf(BatchCardEditorState::selectedCards)
        ) { foundCards, selectedCards ->
            val selectedCardIds = selectedCards.map { it.card.cardId }
            foundCards.map { searchedCard ->
                val card = searchedCard.card
                FoundCardItem(
                    card.cardId,
                    card.getQuestion(),
                    card.getAnswer(),
                    card.isLearned,
                    card.getGrade(),
                    searchedCard.isFavorite,
                    selectedCardIds.contains(card.cardId)
                )
            }
        }.flowOn(backgroundContext)

    val isSearching: Flow<Boolean> = searcherState.flowOf(SearcherState::isSearching)

    /**
     * True only for a finished, non-empty query that returned nothing; for example, text "abc",
     * not searching and an empty list gives true. distinctUntilChanged stops repeated equal values
     * from reaching observers.
     */
    val cardsNotFound: Flow<Boolean> = combine(
        searcherState.flowOf(SearcherState::searchText),
        isSearching,
        searcherState.flowOf(SearcherState::searchResult)
    ) { searchText, isSearching, foundCards ->
        searchText.isNotEmpty() && !isSearching && foundCards.isEmpty()
    }.distinctUntilChanged()

    val hasSelectedCards: Flow<Boolean> =
        batchCardEditorState.flowOf(BatchCardEditorState::selectedCards).map { it.isNotEmpty() }

    val selectedCardsCount: Flow<Int> =
        batchCardEditorState.flowOf(BatchCardEditorState::selectedCards).map { it.size }
}
