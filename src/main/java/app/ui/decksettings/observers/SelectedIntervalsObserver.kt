/*
 * Displays the selected intervals: each emitted CardsGroup is rendered by intervalsToText with the
 * fragment's context into its TextView.
 */
package app.ui.decksettings.observers

import android.widget.TextView
import app.cards.CardsGroup
import app.ui.ids.ViewIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

suspend fun observeSelectedIntervals(
    scope: CoroutineScope,
    flow: Flow<CardsGroup>,
    fragment: DeckSettingsFragment
) {
    flow.collect { intervals ->
        if (scope.isActive) {
            // The TextView is looked up again for each value rather than cached, so the text goes
            // to the fragment's current view.
            fragment.requireView().findViewById<TextView>(ViewIds.selectedIntervalsTextView).text =
                intervalsToText(intervals, fragment.requireContext())

        }
    }
}
