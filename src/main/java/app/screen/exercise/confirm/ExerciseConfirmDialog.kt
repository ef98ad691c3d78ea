/*
 * Builds a confirm dialog on the shared dialog_confirm layout. It sets the finish question and the
 * Finish label, then gives the other button a DialogClickListener with index 0 and the confirm
 * button one with index 1, each with this dialog. The owner sets eventHandler.
 */
package app.screen.exercise.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.common.EventHandler
import app.screen.exercise.ExerciseEvent
import com.evverix.forgetmenot.R
import unnamed.DialogClickListener

/** Asks whether to finish the exercise; the confirmation goes to [eventHandler]. */
class ExerciseConfirmDialog : DialogFragment() {
    @JvmField
    var eventHandler: EventHandler<ExerciseEvent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.messageTextView).setText(R.string.finish_exercise_question)
        view.findViewById<View>(R.id.otherButton).setOnClickListener(DialogClickListener(0, this))
        // The confirm button's label is set here rather than in the layout, which other questions
        // also use.
        view.findViewById<Button>(R.id.confirmButton).setText(R.string.finish)
        view.findViewById<View>(R.id.confirmButton).setOnClickListener(DialogClickListener(1, this))
    }
}
