package app.deck.model;

/**
 * How the deck list is ordered.
 */
public final class DeckSorting {
    public enum Criterion {
        Name,
        CreatedAt,
        LastTestedAt,
        FrequencyOfUse,
        Task
    }

    public enum Direction {
        Asc,
        Desc
    }

    private DeckSorting() {}
}
