package com.evverix.forgetmenot.presentation.screen.cardfilterforexercise

import android.widget.TextView
import app.ui.ids.ViewIds
import com.evverix.forgetmenot.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import app.presentation.time.LastTestedTime

internal suspend fun observeLastTestedFrom(
    scope: CoroutineScope,
    flow: Flow<LastTestedTime?>,
    fragment: CardFilterForExerciseFragment
) {
    val observer = FlowCollector<LastTestedTime?> { time ->
        if (scope.isActive) {
            val f = fragment
            val btn = f.requireView().findViewById<TextView>(ViewIds.lastTestedFromButton)
            // Null means no lower bound and shows the zero-time string. Otherwise the formatted
            // time is lowercased before it goes into the "time ago" template.
            val text: String =
                if (time == null) f.getString(R.string.zero_time).lowercase()
                else {
                    val formatted = time.format(f.requireContext()).lowercase()
                    f.getString(R.string.time_ago, formatted)
                }
            btn.text = text
        }
    }
    flow.collect(observer)
}
