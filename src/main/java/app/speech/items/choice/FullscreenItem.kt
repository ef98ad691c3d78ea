package app.speech.items.choice

/** An item of the fullscreen choice, shown by its label. */
interface FullscreenItem {
    val label: String
}
