package app.client.core.presentation.screen.search

/** A tap or a long tap on a search result, with the card's id. */
sealed class SearchEvent {
    class ItemClicked(val cardId: Long) : SearchEvent()
    class ItemLongClicked(val cardId: Long) : SearchEvent()
}
