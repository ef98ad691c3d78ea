/*
 * Shows whether the question is displayed: each Boolean from the flow is converted by
 * questionDisplayToText and set on its TextView.
 */
package app.ui.decksettings.observers

import android.widget.TextView
import app.ui.ids.ViewIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

suspend fun observeSelectedQuestionDisplay(
    scope: CoroutineScope,
    flow: Flow<Boolean>,
    fragment: DeckSettingsFragment
) {
    // scope.isActive is checked for every value, so no text is written once that scope is
    // cancelled.
    flow.collect { isQuestionDisplayed ->
        if (scope.isActive) {
            fragment.requireView().findViewById<TextView>(ViewIds.selectedQuestionDisplayTextView).text =
                questionDisplayToText(isQuestionDisplayed, fragment.requireContext())

        }
    }
}
