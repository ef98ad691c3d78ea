/*
 * Reflects the selected testing method in the deck settings view, setting its TextView to
 * testingMethodToText of each emitted TestingMethod.
 */
package app.ui.decksettings.observers

import android.widget.TextView
import app.cards.TestingMethod
import app.ui.ids.ViewIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

suspend fun observeSelectedTestingMethod(
    scope: CoroutineScope,
    flow: Flow<TestingMethod>,
    fragment: DeckSettingsFragment
) {
    // collect handles values one at a time in emission order, so the label ends on the latest
    // value received.
    flow.collect { testingMethod ->
        if (scope.isActive) {
            fragment.requireView().findViewById<TextView>(ViewIds.selectedTestingMethodTextView).text =
                testingMethodToText(testingMethod, fragment.requireContext())

        }
    }
}
