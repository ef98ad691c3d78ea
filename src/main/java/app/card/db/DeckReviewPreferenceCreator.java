package app.card.db;

import app.client.android.flashcards.screen.decklist.sorting.SortCriterion;
import app.db.DeckReviewPreference;
import app.deck.model.DeckSorting;

public final class DeckReviewPreferenceCreator extends s3.p.c.l implements s3.p.b.t<Long, Long, SortCriterion, DeckSorting.Direction, Boolean, Boolean, DeckReviewPreference> {
    public static final DeckReviewPreferenceCreator INSTANCE = new DeckReviewPreferenceCreator();

    public DeckReviewPreferenceCreator() {
        super(6);
    }

    @Override // s3.p.b.t
    public DeckReviewPreference r(Long idValue, Long deckListId, SortCriterion criterion, DeckSorting.Direction direction, Boolean displayOnlyValue, Boolean newDecksFirstValue) {
        long id = idValue.longValue();

        boolean displayOnlyDecksAvailableForExercise = displayOnlyValue.booleanValue();
        boolean newDecksFirst = newDecksFirstValue.booleanValue();
        s3.p.c.k.e(criterion, "deckSortingCriterion");
        s3.p.c.k.e(direction, "deckSortingDirection");
        return new DeckReviewPreference(id, deckListId, criterion, direction, displayOnlyDecksAvailableForExercise, newDecksFirst);
    }
}
