package app.deck.model;

/**
 * The direction in which the deck list is ordered; the criterion is
 * {@link app.client.android.flashcards.screen.decklist.sorting.SortCriterion}.
 */
public final class DeckSorting {
    public enum Direction {
        Asc,
        Desc
    }

    private DeckSorting() {}
}
