/*
 * Keeps the pronunciation plan label in step with the flow, replacing its TextView text with
 * pronunciationPlanToText output for each emitted plan.
 */
package app.ui.decksettings.observers

import android.widget.TextView
import app.cards.PronunciationPlan
import app.ui.ids.ViewIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

suspend fun observeSelectedPronunciationPlan(
    scope: CoroutineScope,
    flow: Flow<PronunciationPlan>,
    fragment: DeckSettingsFragment
) {
    flow.collect { pronunciationPlan ->
        if (scope.isActive) {
            // requireView throws IllegalStateException if a value arrives while the fragment has
            // no view.
            fragment.requireView().findViewById<TextView>(ViewIds.selectedPronunciationPlanTextView).text =
                pronunciationPlanToText(pronunciationPlan, fragment.requireContext())

        }
    }
}
