/*
 * Shows how many cards match the filter, updating the number and its label for each emission while
 * the scope is active.
 */
package com.evverix.forgetmenot.presentation.screen.cardfilterforexercise

import android.widget.TextView
import app.ui.ids.ViewIds
import com.evverix.forgetmenot.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive

internal suspend fun observeMatchingCards(
    scope: CoroutineScope,
    flow: Flow<Int>,
    fragment: CardFilterForExerciseFragment
) {
    flow.collect { count ->
        if (scope.isActive) {
            fragment.requireView().findViewById<TextView>(ViewIds.matchingCardsNumberTextView).setText(
                count.toString()
            )
            // The label comes from a plurals resource keyed on the same count, so its wording
            // follows the locale's quantity rules, for example for 1 versus 5.
            fragment.requireView().findViewById<TextView>(ViewIds.matchingCardsLabelTextView).setText(
                fragment.resources.getQuantityString(
                    R.plurals.matching_cards_number_label, count
                )
            )
        }
    }
}
