/*
 * Writes the motivational timer setting, an Int from the flow, into its TextView as text built by
 * motivationalTimerToText.
 */
package app.ui.decksettings.observers

import android.widget.TextView
import app.ui.ids.ViewIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

suspend fun observeSelectedMotivationalTimer(
    scope: CoroutineScope,
    flow: Flow<Int>,
    fragment: DeckSettingsFragment
) {
    // Runs until the flow completes or the calling coroutine is cancelled; values received while
    // scope is inactive are skipped.
    flow.collect { timerValue ->
        if (scope.isActive) {
            fragment.requireView().findViewById<TextView>(ViewIds.selectedMotivationalTimerTextView).text =
                motivationalTimerToText(timerValue, fragment.requireContext())

        }
    }
}
