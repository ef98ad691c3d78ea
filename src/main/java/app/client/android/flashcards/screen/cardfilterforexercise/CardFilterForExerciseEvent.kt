package app.client.android.flashcards.screen.cardfilterforexercise

sealed class CardFilterForExerciseEvent {
    /** Start: the exercise runs on the matching cards. */
    object ButtonClicked : CardFilterForExerciseEvent()
}
