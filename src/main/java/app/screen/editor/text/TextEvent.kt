package app.screen.editor.text

/** The editor page's two texts changed: the question (first) or the answer (second). */
sealed class TextEvent {
    class FirstTextChanged(val text: String) : TextEvent()
    class SecondTextChanged(val text: String) : TextEvent()
}
