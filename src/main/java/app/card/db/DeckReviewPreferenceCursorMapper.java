package app.card.db;

import app.client.android.flashcards.screen.decklist.sorting.SortCriterion;
import app.db.DeckReviewPreference;
import app.deck.model.DeckSorting;

public final class DeckReviewPreferenceCursorMapper extends s3.p.c.l implements s3.p.b.l<u.g.a.k.a, DeckReviewPreference> {
    public final s3.p.b.t creator;
    public final DeckReviewPreferenceQueries owner;

    public DeckReviewPreferenceCursorMapper(DeckReviewPreferenceQueries owner, s3.p.b.t creator) {
        super(1);
        this.owner = owner;
        this.creator = creator;
    }

    @Override // s3.p.b.l
    public DeckReviewPreference C(u.g.a.k.a row) {
        u.g.a.k.a cursor = row;
        s3.p.c.k.e(cursor, "cursor");
        s3.p.b.t rowCreator = this.creator;
        Long id = cursor.c(0);
        s3.p.c.k.c(id);
        Long deckListId = cursor.c(1);
        u.g.a.a<SortCriterion, String> criterionAdapter = this.owner.database.deckReviewPreferenceAdapter.deckSortingCriterionAdapter;
        String criterionText = cursor.getString(2);
        s3.p.c.k.c(criterionText);
        SortCriterion criterion = criterionAdapter.b(criterionText);
        u.g.a.a<DeckSorting.Direction, String> directionAdapter = this.owner.database.deckReviewPreferenceAdapter.deckSortingDirectionAdapter;
        String directionText = cursor.getString(3);
        s3.p.c.k.c(directionText);
        DeckSorting.Direction direction = directionAdapter.b(directionText);
        Long displayOnlyValue = cursor.c(4);
        s3.p.c.k.c(displayOnlyValue);
        Boolean displayOnly = displayOnlyValue.longValue() == 1;
        Long newDecksFirstValue = cursor.c(5);
        s3.p.c.k.c(newDecksFirstValue);
        return (DeckReviewPreference) rowCreator.r(id, deckListId, criterion, direction, displayOnly, newDecksFirstValue.longValue() == 1);
    }
}
