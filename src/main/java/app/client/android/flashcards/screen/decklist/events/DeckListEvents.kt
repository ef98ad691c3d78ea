package app.client.android.flashcards.screen.decklist.events

import app.client.android.flashcards.screen.decklist.sorting.SortCriterion

class SortCriterionSelected(val criterion: SortCriterion)

/** Switches whether only the decks that have cards to exercise are shown. */
object FirstExtraOptionClicked

/** Switches whether decks never exercised come first. */
object SecondExtraOptionClicked
