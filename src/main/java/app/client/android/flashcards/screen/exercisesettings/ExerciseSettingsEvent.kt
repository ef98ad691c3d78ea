/*
 * Fourteen click events, one for each exercise settings row, told apart only by their ordinal
 * names. None of them carries any data, so each is a single object.
 */
package app.client.android.flashcards.screen.exercisesettings

/** The exercise settings' rows, first to fourteenth. */
sealed class ExerciseSettingsEvent {
    /**
     * The row order runs from First to Fourteenth, matching the position of each row in the
     * settings.
     */
    object FirstButtonClicked : ExerciseSettingsEvent()
    object SecondButtonClicked : ExerciseSettingsEvent()
    object ThirdButtonClicked : ExerciseSettingsEvent()
    object FourthButtonClicked : ExerciseSettingsEvent()
    object FifthButtonClicked : ExerciseSettingsEvent()
    object SixthButtonClicked : ExerciseSettingsEvent()
    object SeventhButtonClicked : ExerciseSettingsEvent()
    object EighthButtonClicked : ExerciseSettingsEvent()
    object NinthButtonClicked : ExerciseSettingsEvent()
    object TenthButtonClicked : ExerciseSettingsEvent()
    object EleventhButtonClicked : ExerciseSettingsEvent()
    object TwelfthButtonClicked : ExerciseSettingsEvent()
    object ThirteenthButtonClicked : ExerciseSettingsEvent()
    object FourteenthButtonClicked : ExerciseSettingsEvent()
}
