package app.client.android.flashcards.screen.exercise

import app.walkingmode.settings.VolumeKeyPress

/** What the exercise's volume keys send in walking mode. */
sealed class ExerciseEvent {
    class VolumeKeyPressed(val volumeKeyPress: VolumeKeyPress) : ExerciseEvent()
}
