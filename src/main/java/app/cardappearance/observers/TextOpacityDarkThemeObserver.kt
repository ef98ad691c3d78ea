/*
 * Shows each value of an opacity flow as a percentage on the dark theme text opacity button.
 * Invoke suspends while it collects the flow.
 */
package app.cardappearance.observers

import android.widget.TextView
import app.R
import com.evverix.forgetmenot.presentation.screen.cardappearance.CardAppearanceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

class TextOpacityDarkThemeObserver(
    private val opacityFlow: Flow<Float>,
    private val fragment: CardAppearanceFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) = opacityFlow
        .collect { opacity ->
            if (!scope.isActive) return@collect
            (fragment.findCachedViewById(R.id.textOpacityInDarkThemeButton) as TextView).apply {
                // The fraction is scaled by 100 and truncated by toInt, so 0.755 becomes 75.5 and
                // is shown as 75 %.
                text = "${(opacity * 100).toInt()} %"
            }
        }
}
