/*
 * Shows a one-field dialog for a number of days and takes its event controller from the parent
 * IntervalsFragment, which is given the interval id from the arguments and a function that reads
 * the field. The Cancel and OK buttons get listeners that carry this dialog and an index, 0 for
 * Cancel and 1 for OK.
 */
package com.evverix.forgetmenot.presentation.screen.intervals.modifyinterval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.core.presentation.screen.intervals.modifyinterval.ModifyIntervalEvent
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.intervals.IntervalsFragment
import unnamed.ModifyIntervalClickListener

/** Changes the interval given as the "intervalId" argument to a number of days. */
class ModifyIntervalDialog : DialogFragment() {
    @JvmField
    var controller: ExerciseEventHandlerBase<ModifyIntervalEvent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_value, container, false)
        val days = view.findViewById<EditText>(R.id.valueEditText)
        days.setHint(R.string.days_hint)
        // The lambda reads the field each time it is called, so the controller gets the text typed
        // at that moment, not the text the field held when the view was made. The parent must be
        // an IntervalsFragment, or the cast throws.
        controller = (parentFragment as IntervalsFragment)
            .modifyIntervalController(requireArguments().getLong(IntervalsFragment.ARG_INTERVAL_ID)) { days.text.toString() }
        view.findViewById<View>(R.id.cancelButton).setOnClickListener(ModifyIntervalClickListener(0, this))
        view.findViewById<View>(R.id.okButton).setOnClickListener(ModifyIntervalClickListener(1, this))
        return view
    }
}
