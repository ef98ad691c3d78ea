/*
 * Builds a DeckReviewPreference from the six column values of one row. The id and both flags are
 * unboxed to primitives, while deckListId stays boxed so it can remain null. The single shared
 * INSTANCE serves as the row factory for reads by id.
 */
package app.card.db;

import app.client.android.flashcards.screen.decklist.sorting.SortCriterion;
import app.db.DeckReviewPreference;
import app.deck.model.DeckSorting;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeckReviewPreferenceCreator extends Lambda<DeckReviewPreference> implements Function6<Long, Long, SortCriterion, DeckSorting.Direction, Boolean, Boolean, DeckReviewPreference> {
    public static final DeckReviewPreferenceCreator INSTANCE = new DeckReviewPreferenceCreator();

    public DeckReviewPreferenceCreator() {
        super(6);
    }

    @Override
    public DeckReviewPreference invoke(Long idValue, Long deckListId, SortCriterion criterion, DeckSorting.Direction direction, Boolean displayOnlyValue, Boolean newDecksFirstValue) {
        // Unboxing runs before the null checks below, so a null id or flag fails with a
        // NullPointerException before criterion or direction are checked.
        long id = idValue.longValue();

        boolean displayOnlyDecksAvailableForExercise = displayOnlyValue.booleanValue();
        boolean newDecksFirst = newDecksFirstValue.booleanValue();
        Intrinsics.checkNotNullParameter(criterion, "deckSortingCriterion");
        Intrinsics.checkNotNullParameter(direction, "deckSortingDirection");
        return new DeckReviewPreference(id, deckListId, criterion, direction, displayOnlyDecksAvailableForExercise, newDecksFirst);
    }
}
