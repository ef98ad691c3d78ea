package app.screen.exercise.confirm

import androidx.fragment.app.DialogFragment
import app.common.EventHandler
import app.screen.exercise.ExerciseEvent

/** The exercise's confirmation question; its answer goes to [eventHandler]. The exercise screen shows it. */
class ExerciseConfirmDialog : DialogFragment() {
    @JvmField
    var eventHandler: EventHandler<ExerciseEvent>? = null
}
