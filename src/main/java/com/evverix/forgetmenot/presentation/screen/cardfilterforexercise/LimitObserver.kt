/*
 * Writes each emitted card limit onto the limit button while the scope is active.
 */
package com.evverix.forgetmenot.presentation.screen.cardfilterforexercise

import android.widget.TextView
import app.ui.ids.ViewIds
import com.evverix.forgetmenot.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive

internal suspend fun observeLimit(
    scope: CoroutineScope,
    flow: Flow<Int>,
    fragment: CardFilterForExerciseFragment
) {
    flow.collect { limit ->
        if (scope.isActive) {
            // Only -1 shows the no_limit string; every other value, zero included, shows as its
            // digits, so 25 becomes "25".
            fragment.requireView().findViewById<TextView>(ViewIds.limitButton).setText(
                if (limit == -1) fragment.getString(R.string.no_limit) else limit.toString()
            )
        }
    }
}
