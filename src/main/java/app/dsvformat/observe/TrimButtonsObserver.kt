/*
 * Reflects the trim setting from a boolean flow in the yes and no trim buttons, returning only
 * when the flow completes.
 */
package app.dsvformat.observe

import android.widget.TextView
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.dsvformat.DsvFormatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.TrimButtonsObserver(
    trimFlow: Flow<Boolean>,
    fragment: DsvFormatFragment
) {
    trimFlow.collect { trim: Boolean ->
        if (!isActive) return@collect
        fragment.requireView()
            .findViewById<TextView>(R.id.yesTrimButton)
            .isSelected = trim
        // Negating the value here means emitting false selects the no button and clears the yes
        // button.
        fragment.requireView()
            .findViewById<TextView>(R.id.noTrimButton)
            .isSelected = !trim
    }
}
