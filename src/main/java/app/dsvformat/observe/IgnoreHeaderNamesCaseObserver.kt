/*
 * Keeps the yes/no buttons for ignoring header-name case in step with a boolean flow, with one
 * selected and one cleared per emission.
 */
package app.dsvformat.observe

import android.widget.TextView
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.dsvformat.DsvFormatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.IgnoreHeaderNamesCaseObserver(
    ignoreHeaderNamesCaseFlow: Flow<Boolean>,
    fragment: DsvFormatFragment
) {
    ignoreHeaderNamesCaseFlow.collect { ignoreHeaderNamesCase: Boolean ->
        if (!isActive) return@collect
        // Each button is looked up again on every emission through requireView, which throws if
        // the fragment has no view at that moment.
        fragment.requireView().findViewById<TextView>(R.id.yesIgnoreHeaderNamesCaseButton).isSelected =
            ignoreHeaderNamesCase
        fragment.requireView().findViewById<TextView>(R.id.noIgnoreHeaderNamesCaseButton).isSelected =
            !ignoreHeaderNamesCase
    }
}
