/*
 * Holds one stored deck-review preference row as an immutable value. It also holds the column
 * adapters that convert its two sorting enums to and from strings. equals and hashCode cover the
 * same six fields, so rows with equal fields compare equal and hash alike.
 */
package app.db;

import app.client.android.flashcards.screen.decklist.sorting.SortCriterion;
import app.deck.model.DeckSorting;
import java.util.Objects;
import com.squareup.sqldelight.ColumnAdapter;

/**
 * Row of DeckReviewPreferenceDb: how the deck list is filtered and sorted.
 */
public final class DeckReviewPreference {
    public final long id;
    /**
     * This field is boxed and nullable, so equals compares it with Objects.equals, where two nulls
     * match.
     */
    public final Long deckListId;
    public final SortCriterion deckSortingCriterion;
    public final DeckSorting.Direction deckSortingDirection;
    public final boolean displayOnlyDecksAvailableForExercise;
    public final boolean newDecksFirst;

    public DeckReviewPreference(long id, Long deckListId, SortCriterion deckSortingCriterion,
            DeckSorting.Direction deckSortingDirection, boolean displayOnlyDecksAvailableForExercise,
            boolean newDecksFirst) {
        this.id = id;
        this.deckListId = deckListId;
        this.deckSortingCriterion = deckSortingCriterion;
        this.deckSortingDirection = deckSortingDirection;
        this.displayOnlyDecksAvailableForExercise = displayOnlyDecksAvailableForExercise;
        this.newDecksFirst = newDecksFirst;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so comparing with null returns false without a separate
        // check. The class is final, so no subclass can make equals asymmetric.
        if (!(other instanceof DeckReviewPreference)) {
            return false;
        }
        DeckReviewPreference that = (DeckReviewPreference) other;
        // Enums are compared by identity, which is enough because each constant is a single
        // instance.
        return id == that.id && Objects.equals(deckListId, that.deckListId)
                && deckSortingCriterion == that.deckSortingCriterion
                && deckSortingDirection == that.deckSortingDirection
                && displayOnlyDecksAvailableForExercise == that.displayOnlyDecksAvailableForExercise
                && newDecksFirst == that.newDecksFirst;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, deckListId, deckSortingCriterion, deckSortingDirection,
                displayOnlyDecksAvailableForExercise, newDecksFirst);
    }

    /**
     * Holds the two text-column adapters through which the criterion and direction fields are read
     * and written.
     */
    public static final class Adapter {
        public final ColumnAdapter<SortCriterion, String> deckSortingCriterionAdapter;
        public final ColumnAdapter<DeckSorting.Direction, String> deckSortingDirectionAdapter;

        public Adapter(ColumnAdapter<SortCriterion, String> deckSortingCriterionAdapter,
                ColumnAdapter<DeckSorting.Direction, String> deckSortingDirectionAdapter) {
            this.deckSortingCriterionAdapter = deckSortingCriterionAdapter;
            this.deckSortingDirectionAdapter = deckSortingDirectionAdapter;
        }
    }
}
