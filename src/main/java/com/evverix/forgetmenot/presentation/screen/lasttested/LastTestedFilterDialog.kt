/*
 * Edits one end of the last-tested range of the filter held by the parent
 * CardFilterForExerciseFragment. The view is filled from that end's current value, and the
 * controller writes the typed amount and checked unit back through setLastTested when an event
 * reaches it. OK and Cancel get listeners that carry this dialog and an index, 0 for OK and 1 for
 * Cancel. Dialogs are made with create, which stores in the arguments which end is edited.
 */
package com.evverix.forgetmenot.presentation.screen.lasttested

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.android.flashcards.screen.lasttested.LastTestedFilterEvent
import app.presentation.time.LastTestedTime
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.cardfilterforexercise.CardFilterForExerciseFragment
import unnamed.LastTestedFilterClickListener

/**
 * Sets a bound of the card filter's "last tested" range, the lower one with the "isFrom" argument: a
 * number of hours, days or months ago. An empty number means no bound: zero time, or now.
 */
class LastTestedFilterDialog : DialogFragment() {
    @JvmField
    var controller: ExerciseEventHandlerBase<LastTestedFilterEvent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_last_tested_filter, container, false)
        val isFrom = requireArguments().getBoolean(ARG_IS_FROM)
        val filter = (parentFragment as CardFilterForExerciseFragment).filter
        val time = (if (isFrom) filter.lastTestedFrom else filter.lastTestedTo).value
        val amount = view.findViewById<EditText>(R.id.valueEditText)
        val units = view.findViewById<RadioGroup>(R.id.unitRadioGroup)
        view.findViewById<TextView>(R.id.titleTextView).setText(if (isFrom) R.string.last_tested_from else R.string.last_tested_to)
        amount.setHint(if (isFrom) R.string.zero_time else R.string.now)
        // A null value leaves the field empty under its hint, and Days is checked in its place.
        time?.let { amount.setText(it.amount.toString()) }
        units.check(UNIT_BUTTONS[(time?.unit ?: LastTestedTime.TimeUnit.Days).ordinal])
        controller = object : ExerciseEventHandlerBase<LastTestedFilterEvent>() {
            override fun onEvent(event: LastTestedFilterEvent) {
                // The unit is the constant at the checked button's index in UNIT_BUTTONS; for
                // example, the days button is index 1, so values()[1] is picked. A button was
                // checked when the view was made, and a radio group cannot be unchecked by
                // tapping, so indexOf finds one.
                val unit = LastTestedTime.TimeUnit.values()[UNIT_BUTTONS.indexOf(units.checkedRadioButtonId)]
                // Text that is not an Int gives null, which removes that bound. An empty field
                // does, and so does a number too large for an Int. The text "12" with days checked
                // gives LastTestedTime(12, Days).
                filter.setLastTested(isFrom, amount.text.toString().toIntOrNull()?.let { LastTestedTime(it, unit) })
            }
        }
        view.findViewById<View>(R.id.okButton).setOnClickListener(LastTestedFilterClickListener(0, this))
        view.findViewById<View>(R.id.cancelButton).setOnClickListener(LastTestedFilterClickListener(1, this))
        return view
    }

    companion object {
        private const val ARG_IS_FROM = "isFrom"

        /** The buttons of the units, in the order of [LastTestedTime.TimeUnit]. */
        private val UNIT_BUTTONS = intArrayOf(R.id.hoursButton, R.id.daysButton, R.id.monthsButton)

        /**
         * onCreateView reads isFrom back from these arguments. A dialog made without create has no
         * arguments, and requireArguments throws.
         */
        fun create(isFrom: Boolean) = LastTestedFilterDialog().apply {
            arguments = Bundle().apply { putBoolean(ARG_IS_FROM, isFrom) }
        }
    }
}
