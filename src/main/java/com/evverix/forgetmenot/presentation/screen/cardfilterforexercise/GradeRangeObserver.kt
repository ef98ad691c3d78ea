package com.evverix.forgetmenot.presentation.screen.cardfilterforexercise

import com.appyvet.materialrangebar.RangeBar
import app.ui.ids.ViewIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * Moves the bar's pins to the emitted range. Both range.first and range.last are inclusive ends.
 */
internal suspend fun observeGradeRange(
    scope: CoroutineScope,
    flow: Flow<IntRange>,
    fragment: CardFilterForExerciseFragment
) {
    val observer = FlowCollector<IntRange> { range: IntRange ->
        if (scope.isActive) {
            val f = fragment
            // the listener stays off while the pins are moved programmatically
            f.isGradeRangeListenerEnabled = false
            val bar = f.requireView().findViewById<RangeBar>(ViewIds.gradeRangeBar)
            val from = range.first
            val to = range.last
            bar.setRangePinsByIndices(from, to)
            // Re-enabled only after the pins are set, so later user drags are reported again.
            f.isGradeRangeListenerEnabled = true
        }
    }
    flow.collect(observer)
}
