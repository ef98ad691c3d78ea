/*
 * Keeps a yes/no button pair of the fragment's view in step with a boolean flow: each emitted
 * value selects one button and deselects the other.
 */
package app.dsvformat.observe

import android.widget.TextView
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.dsvformat.DsvFormatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.AllowDuplicateHeaderNamesObserver(
    allowDuplicateHeaderNamesFlow: Flow<Boolean>,
    fragment: DsvFormatFragment
) {
    allowDuplicateHeaderNamesFlow.collect { allowDuplicateHeaderNames: Boolean ->
        if (!isActive) return@collect
        fragment.requireView()
            .findViewById<TextView>(R.id.yesAllowDuplicateHeaderNamesButton).isSelected =
            allowDuplicateHeaderNames
        fragment.requireView()
            .findViewById<TextView>(R.id.noAllowDuplicateHeaderNamesButton).isSelected =
            !allowDuplicateHeaderNames
    }
}
