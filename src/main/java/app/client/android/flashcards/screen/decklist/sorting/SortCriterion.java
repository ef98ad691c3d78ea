package app.client.android.flashcards.screen.decklist.sorting;

/**
 * What the deck list is sorted by.
 */
public enum SortCriterion {
    Name,
    CreatedAt,
    LastTestedAt,
    FrequencyOfUse,
    Task
}
