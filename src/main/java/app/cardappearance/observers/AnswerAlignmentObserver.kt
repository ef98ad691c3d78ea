/*
 * Mirrors an alignment flow onto the fragment's two answer alignment buttons. Invoke suspends
 * while it collects, and each value emitted while the scope is active updates the selected state
 * of both buttons.
 */
package app.cardappearance.observers

import app.R
import com.evverix.forgetmenot.presentation.screen.cardappearance.CardAppearanceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

class AnswerAlignmentObserver(
    private val alignmentFlow: Flow<Alignment>,
    private val fragment: CardAppearanceFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) = alignmentFlow
        .collect { alignment ->
            if (!scope.isActive) return@collect
            // Each value sets both buttons, so Edge selects this one and Center deselects it. The
            // !! throws if the view is not found.
            fragment.findCachedViewById(R.id.alignAnswerToEdgeButton)!!.apply {
                isSelected = alignment == Alignment.Edge
            }
            fragment.findCachedViewById(R.id.alignAnswerToCenterButton)!!.apply {
                isSelected = alignment == Alignment.Center
            }
        }
}
