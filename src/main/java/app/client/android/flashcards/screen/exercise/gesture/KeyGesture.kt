package app.client.android.flashcards.screen.exercise.gesture

/** How a key was pressed. GestureHandler reads the order: single, double, long. */
enum class KeyGesture {
    SINGLE_PRESS,
    DOUBLE_PRESS,
    LONG_PRESS
}
