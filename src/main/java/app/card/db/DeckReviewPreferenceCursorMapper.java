/*
 * Turns the current cursor row into a DeckReviewPreference. It reads six columns by position,
 * decodes the two sort columns through the database's column adapters and turns the stored integer
 * flags into booleans. It then hands the values to the creator function in that order. Positions 0
 * to 5 must match the column order of the SELECT * it is paired with.
 */
package app.card.db;

import app.client.android.flashcards.screen.decklist.sorting.SortCriterion;
import app.db.DeckReviewPreference;
import app.deck.model.DeckSorting;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlCursor;

public final class DeckReviewPreferenceCursorMapper extends Lambda<DeckReviewPreference> implements Function1<SqlCursor, DeckReviewPreference> {
    /**
     * Six-argument factory that receives the decoded values in column order;
     * DeckReviewPreferenceQueries passes DeckReviewPreferenceCreator.INSTANCE.
     */
    public final Function6 creator;
    public final DeckReviewPreferenceQueries owner;

    public DeckReviewPreferenceCursorMapper(DeckReviewPreferenceQueries owner, Function6 creator) {
        super(1);
        this.owner = owner;
        this.creator = creator;
    }

    @Override
    public DeckReviewPreference invoke(SqlCursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Long id = cursor.getLong(0);
        Intrinsics.checkNotNull(id);
        // deckListId is the only column not checked for null, so a NULL there reaches the creator
        // as null.
        Long deckListId = cursor.getLong(1);
        String criterionText = cursor.getString(2);
        Intrinsics.checkNotNull(criterionText);
        SortCriterion criterion = this.owner.database.deckReviewPreferenceAdapter.deckSortingCriterionAdapter.decode(criterionText);
        String directionText = cursor.getString(3);
        Intrinsics.checkNotNull(directionText);
        DeckSorting.Direction direction = this.owner.database.deckReviewPreferenceAdapter.deckSortingDirectionAdapter.decode(directionText);
        Long displayOnlyValue = cursor.getLong(4);
        Intrinsics.checkNotNull(displayOnlyValue);
        // Only a stored 1 becomes true; 0, or any other number such as 2, becomes false.
        Boolean displayOnly = displayOnlyValue.longValue() == 1;
        Long newDecksFirstValue = cursor.getLong(5);
        Intrinsics.checkNotNull(newDecksFirstValue);
        return (DeckReviewPreference) creator.invoke(id, deckListId, criterion, direction, displayOnly, newDecksFirstValue.longValue() == 1);
    }
}
