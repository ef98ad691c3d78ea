/*
 * Names which of a list row's three buttons was clicked, without any data.
 */
package app.client.android.flashcards.screen.listitem

sealed class ListItemEvent {
    object FirstButtonClicked : ListItemEvent()
    object SecondButtonClicked : ListItemEvent()
    object ThirdButtonClicked : ListItemEvent()
}
