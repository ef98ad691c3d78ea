/*
 * One data-less object for each of ten option rows, first to tenth, plus DialogConfirmed; handlers
 * match these singletons by identity in a when.
 */
package app.screen.exercise

/** The exercise options' rows (1 to 10) and the finish question's confirmation. */
sealed class ExerciseEvent {
    object FirstOptionSelected : ExerciseEvent()
    object SecondOptionSelected : ExerciseEvent()
    object ThirdOptionSelected : ExerciseEvent()
    object FourthOptionSelected : ExerciseEvent()
    object FifthOptionSelected : ExerciseEvent()
    object SixthOptionSelected : ExerciseEvent()
    object SeventhOptionSelected : ExerciseEvent()
    object EighthOptionSelected : ExerciseEvent()
    object NinthOptionSelected : ExerciseEvent()
    object TenthOptionSelected : ExerciseEvent()
    object DialogConfirmed : ExerciseEvent()
}
