package app.screen.main.popup

sealed class PopupEvents {
    /** A new deck. */
    object FirstItemSelected : PopupEvents()

    /** Import cards from a file. */
    object SecondItemSelected : PopupEvents()
}
