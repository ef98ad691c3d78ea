/*
 * Holds the remove-interval confirmation dialog and its one event. When its view is created, the
 * dialog asks its parent IntervalsFragment for the controller bound to the interval id in its
 * arguments. It then wires its two buttons to one click listener class, which tells them apart by
 * index.
 */
package app.client.core.presentation.screen.options.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import com.evverix.forgetmenot.presentation.screen.intervals.IntervalsFragment
import com.evverix.forgetmenot.R
import unnamed.ModifyIntervalDialogClickListener

sealed class ConfirmDialogEvent {
    object OkButtonClicked : ConfirmDialogEvent()
}

/** Asks to confirm removing the interval given as the "intervalId" argument. */
class ConfirmDialog : DialogFragment() {
    @JvmField
    var controller: ExerciseEventHandlerBase<ConfirmDialogEvent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs on each view creation, so a recreated dialog gets its controller again. It
        // fails if the parent is not an IntervalsFragment or the arguments are missing.
        controller = (parentFragment as IntervalsFragment).removeIntervalController(requireArguments().getLong(IntervalsFragment.ARG_INTERVAL_ID))
        val view = inflater.inflate(R.layout.dialog_confirm, container, false)
        view.findViewById<TextView>(R.id.messageTextView).setText(R.string.remove_interval_question)
        view.findViewById<View>(R.id.otherButton).setOnClickListener(ModifyIntervalDialogClickListener(0, this))
        view.findViewById<View>(R.id.confirmButton).setOnClickListener(ModifyIntervalDialogClickListener(1, this))
        return view
    }
}
