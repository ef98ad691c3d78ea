/*
 * Keeps the selected card inversion label current: each CardInversion from the flow becomes text
 * through cardInversionToText and replaces that TextView's text.
 */
package app.ui.decksettings.observers

import android.widget.TextView
import app.cards.CardInversion
import app.ui.ids.ViewIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

suspend fun observeSelectedCardInversion(
    scope: CoroutineScope,
    flow: Flow<CardInversion>,
    fragment: DeckSettingsFragment
) {
    flow.collect { cardInversion ->
        if (scope.isActive) {
            // requireView and requireContext throw IllegalStateException if the fragment has no
            // view or context when a value arrives.
            fragment.requireView().findViewById<TextView>(ViewIds.selectedCardInversionTextView).text =
                cardInversionToText(cardInversion, fragment.requireContext())

        }
    }
}
