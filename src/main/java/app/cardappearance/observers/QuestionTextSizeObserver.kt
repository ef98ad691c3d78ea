/*
 * Shows each value of a text size flow as the label of the question text size button. Invoke
 * suspends while it collects the flow.
 */
package app.cardappearance.observers

import android.widget.TextView
import app.R
import com.evverix.forgetmenot.presentation.screen.cardappearance.CardAppearanceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

class QuestionTextSizeObserver(
    private val textSizeFlow: Flow<Int>,
    private val fragment: CardAppearanceFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) = textSizeFlow
        .collect { textSize ->
            if (!scope.isActive) return@collect
            (fragment.findCachedViewById(R.id.questionTextSizeButton) as TextView).apply {
                // For example, 14 is shown as 14 sp. Values emitted once the scope is no longer
                // active leave the label unchanged.
                text = "$textSize sp"
            }
        }
}
