package app.client.android.flashcards.screen.lasttested

sealed class LastTestedFilterEvent {
    /** OK: the typed time becomes the bound. */
    object ConfirmClicked : LastTestedFilterEvent()
}
