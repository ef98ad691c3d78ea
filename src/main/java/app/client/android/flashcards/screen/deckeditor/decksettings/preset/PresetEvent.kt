package app.client.android.flashcards.screen.deckeditor.decksettings.preset

sealed class PresetEvent {
    object DialogConfirmed : PresetEvent()
    object PopupItemClicked : PresetEvent()
    object ButtonClicked : PresetEvent()

    /** Apply the preset with [id]. */
    class FirstPresetAction(val id: Long) : PresetEvent()

    /** Remove the preset with [id]. */
    class SecondPresetAction(val id: Long) : PresetEvent()
}
