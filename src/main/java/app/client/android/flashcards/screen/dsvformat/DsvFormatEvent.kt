package app.client.android.flashcards.screen.dsvformat

/** The DSV format screen's buttons: back, save, save as a new format, remove. */
sealed class DsvFormatEvent {
    object FirstButtonClicked : DsvFormatEvent()
    object SecondButtonClicked : DsvFormatEvent()
    object ThirdButtonClicked : DsvFormatEvent()
    object FourthButtonClicked : DsvFormatEvent()
}
