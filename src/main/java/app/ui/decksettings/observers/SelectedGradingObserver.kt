/*
 * Mirrors the grading flow into the deck settings screen by rewriting the selected grading
 * TextView on every emission.
 */
package app.ui.decksettings.observers

import android.widget.TextView
import app.cards.Grading
import app.ui.ids.ViewIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

suspend fun observeSelectedGrading(
    scope: CoroutineScope,
    flow: Flow<Grading>,
    fragment: DeckSettingsFragment
) {
    // Suspends until the flow ends; values that arrive after scope stops being active leave the
    // text unchanged.
    flow.collect { grading ->
        if (scope.isActive) {
            fragment.requireView().findViewById<TextView>(ViewIds.selectedGradingTextView).text =
                gradingToText(grading, fragment.requireContext())

        }
    }
}
