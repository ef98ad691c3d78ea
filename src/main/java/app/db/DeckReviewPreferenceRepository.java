/*
 * Reads one deck-review preference row by id and updates its deck list, its three sorting values
 * together, or its available-only filter. Calls can be grouped through Transacter.
 */
package app.db;

import app.client.android.flashcards.screen.decklist.sorting.SortCriterion;
import app.deck.model.DeckSorting;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

public interface DeckReviewPreferenceRepository extends Transacter {
    Query<DeckReviewPreference> selectById(long id);

    void setDeckListId(Long deckListId, long id);

    void setDeckSorting(SortCriterion deckSortingCriterion, DeckSorting.Direction deckSortingDirection,
            boolean newDecksFirst, long id);

    void setDisplayOnlyDecksAvailableForExercise(boolean displayOnlyDecksAvailableForExercise, long id);
}
