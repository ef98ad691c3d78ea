package app.screen.exercise

sealed class ExerciseEvent {
    object DialogConfirmed : ExerciseEvent()
}
