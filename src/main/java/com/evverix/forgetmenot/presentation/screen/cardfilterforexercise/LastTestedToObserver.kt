package com.evverix.forgetmenot.presentation.screen.cardfilterforexercise

import android.widget.TextView
import app.ui.ids.ViewIds
import com.evverix.forgetmenot.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import app.presentation.time.LastTestedTime

internal suspend fun observeLastTestedTo(
    scope: CoroutineScope,
    flow: Flow<LastTestedTime?>,
    fragment: CardFilterForExerciseFragment
) {
    val observer = FlowCollector<LastTestedTime?> { time ->
        if (scope.isActive) {
            val f = fragment
            val btn = f.requireView().findViewById<TextView>(ViewIds.lastTestedToButton)
            // Null means the upper bound is the present moment and shows "now". Otherwise the
            // formatted time is lowercased and placed into the "time ago" template.
            val text: String =
                if (time == null) f.getString(R.string.now).lowercase()
                else {
                    val formatted = time.format(f.requireContext()).lowercase()
                    f.getString(R.string.time_ago, formatted)
                }
            btn.text = text
        }
    }
    flow.collect(observer)
}
