/*
 * Shows the lower bound of the last-tested filter on its button for each emitted value while the
 * scope is active.
 */
package com.evverix.forgetmenot.presentation.screen.cardfilterforexercise

import android.widget.TextView
import app.ui.ids.ViewIds
import app.presentation.time.LastTestedTime
import com.evverix.forgetmenot.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive

internal suspend fun observeLastTestedFrom(
    scope: CoroutineScope,
    flow: Flow<LastTestedTime?>,
    fragment: CardFilterForExerciseFragment
) {
    flow.collect { time ->
        if (scope.isActive) {
            val btn = fragment.requireView().findViewById<TextView>(ViewIds.lastTestedFromButton)
            // Null shows the lowercased zero_time string; otherwise the time is formatted with the
            // fragment's context, lowercased and inserted into time_ago.
            btn.text =
                if (time == null) fragment.getString(R.string.zero_time).lowercase()
                else fragment.getString(R.string.time_ago, time.format(fragment.requireContext()).lowercase())
        }
    }
}
