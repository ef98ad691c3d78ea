/*
 * Moves the grade range bar's pins to each emitted range while the scope is active.
 */
package com.evverix.forgetmenot.presentation.screen.cardfilterforexercise

import com.appyvet.materialrangebar.RangeBar
import app.ui.ids.ViewIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive

internal suspend fun observeGradeRange(
    scope: CoroutineScope,
    flow: Flow<IntRange>,
    fragment: CardFilterForExerciseFragment
) {
    flow.collect { range ->
        if (scope.isActive) {
            // the listener stays off while the pins are moved programmatically
            fragment.isGradeRangeListenerEnabled = false
            // The range ends are used as pin indices, so 2..4 puts the left pin at index 2 and the
            // right at index 4.
            fragment.requireView().findViewById<RangeBar>(ViewIds.gradeRangeBar).setRangePinsByIndices(range.first, range.last)
            // Re-enabled at once so the user's next drag is reported again.
            fragment.isGradeRangeListenerEnabled = true
        }
    }
}
