/*
 * Keeps the deck list's view settings in a single stored preference row and the ids of the
 * selected decks in memory, and works out from both which decks to show. Every event writes the
 * row through the queries and then reloads it into preference, so after each change the flow holds
 * the row as stored. The fragment collects preference and selection and redraws when either
 * changes. visibleDecks reads the row together with globalState's decks and tags each time it is
 * called, so its result is not cached.
 */
package app.client.android.flashcards.screen.decklist

import app.cards.CardDeck
import app.cards.GlobalState
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.android.flashcards.screen.decklist.events.FirstExtraOptionClicked
import app.client.android.flashcards.screen.decklist.events.SecondExtraOptionClicked
import app.client.android.flashcards.screen.decklist.events.SortCriterionSelected
import app.client.android.flashcards.screen.decklist.sorting.SortCriterion
import app.db.DeckReviewPreference
import app.deck.model.DeckSorting.Direction
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The deck list's controller: which deck list is shown and how the decks are sorted, kept in the
 * DeckReviewPreference row; and which decks are selected.
 */
class DeckListController(private val globalState: GlobalState) : ExerciseEventHandlerBase<Any>() {
    /**
     * Reads and writes the single preference row whose id is PREFERENCE_ID.
     */
    private val queries = globalState.database.deckReviewPreferenceQueries

    /**
     * The first load runs while the controller is being built, so the row must already exist:
     * executeAsOne throws if the query returns no row.
     */
    val preference = MutableStateFlow(load())

    /**
     * Holds the ids of long-pressed decks. Every change replaces the whole set, which lets the
     * StateFlow emit the new value.
     */
    val selection = MutableStateFlow<Set<Long>>(emptySet())

    private fun load(): DeckReviewPreference = queries.selectById(PREFERENCE_ID).executeAsOne()

    /**
     * Events of any other type write nothing, but the row is still reloaded.
     */
    override fun onEvent(event: Any) {
        val preference = preference.value
        when (event) {
            is SortCriterionSelected -> {
                // The current criterion again flips the direction; another one sorts ascending.
                val direction = if (event.criterion == preference.deckSortingCriterion &&
                    preference.deckSortingDirection == Direction.Asc) Direction.Desc else Direction.Asc
                // newDecksFirst is written back unchanged, because setDeckSorting sets the
                // criterion, direction and new-first flag together.
                queries.setDeckSorting(event.criterion, direction, preference.newDecksFirst, PREFERENCE_ID)
            }
            // Flips the filter to its opposite. For example, false becomes true, which hides decks
            // in which every card is learned.
            FirstExtraOptionClicked -> queries.setDisplayOnlyDecksAvailableForExercise(
                !preference.displayOnlyDecksAvailableForExercise, PREFERENCE_ID)
            // Keeps the criterion and direction as they are and flips only newDecksFirst.
            SecondExtraOptionClicked -> queries.setDeckSorting(preference.deckSortingCriterion,
                preference.deckSortingDirection, !preference.newDecksFirst, PREFERENCE_ID)
        }
        // Reloading from storage rather than building the row in memory keeps the flow equal to
        // what was saved.
        this.preference.value = load()
    }

    /** Shows the deck list with [tagId], or all decks for null. */
    fun setDeckList(tagId: Long?) {
        // Passing null stores no deck list. visibleDecks then finds no matching tag and shows
        // every deck.
        queries.setDeckListId(tagId, PREFERENCE_ID)
        preference.value = load()
    }

    fun toggleSelected(deck: CardDeck) {
        // Adds the id if it is absent and removes it if it is present. Two long presses on the
        // same deck leave the selection as it was.
        selection.value = if (deck.id in selection.value) selection.value - deck.id else selection.value + deck.id
    }

    /** The decks of the chosen deck list that the filter lets through, in the chosen order. */
    fun visibleDecks(): List<CardDeck> {
        val preference = preference.value
        // This is null when no tag has the stored id, including a null deckListId, and null lets
        // every deck through the first filter.
        val deckIds = globalState.tags.find { it.tagId == preference.deckListId }?.getDeckIds()
        val criterion: Comparator<CardDeck> = when (preference.deckSortingCriterion!!) {
            SortCriterion.Name -> compareBy { it.name.lowercase() }
            SortCriterion.CreatedAt -> compareBy { it.createdAt }
            // Decks never exercised count as 0.0, so they come first in ascending order and last
            // in descending order.
            SortCriterion.LastTestedAt -> compareBy { it.lastTestedAt?.unixMillis ?: 0.0 }
            // Adds up getLap over the deck's cards. For example, three cards with laps 1, 0 and 4
            // give 5.
            SortCriterion.FrequencyOfUse -> compareBy { deck -> deck.getCards().sumOf { it.getLap() } }
            // Counts the cards that are not learned.
            SortCriterion.Task -> compareBy { deck -> deck.getCards().count { !it.isLearned() } }
        }
        val directed = if (preference.deckSortingDirection == Direction.Desc) criterion.reversed() else criterion
        // With newDecksFirst on, decks are first ordered by whether lastTestedAt is set. false
        // sorts before true, so never-exercised decks come first, and within each group the
        // directed criterion applies.
        return globalState.decks
            .filter { deckIds == null || it.id in deckIds }
            .filter { deck -> !preference.displayOnlyDecksAvailableForExercise || deck.getCards().any { !it.isLearned() } }
            .sortedWith(if (preference.newDecksFirst) compareBy<CardDeck> { it.lastTestedAt != null }.then(directed) else directed)
    }

    private companion object {
        /**
         * The id of the single row that holds the deck list's settings.
         */
        const val PREFERENCE_ID = 1L
    }
}
