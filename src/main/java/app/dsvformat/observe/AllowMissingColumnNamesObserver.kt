/*
 * Drives the yes/no button pair for allowing missing column names from a boolean flow, running
 * until the flow completes or its scope is cancelled.
 */
package app.dsvformat.observe

import android.widget.TextView
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.dsvformat.DsvFormatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.AllowMissingColumnNamesObserver(
    allowMissingColumnNamesFlow: Flow<Boolean>,
    fragment: DsvFormatFragment
) {
    allowMissingColumnNamesFlow.collect { allowMissingColumnNames: Boolean ->
        if (!isActive) return@collect
        // True selects the yes button and false the no button; the second assignment negates the
        // value so the two never agree.
        fragment.requireView().findViewById<TextView>(R.id.yesAllowMissingColumnNamesButton).isSelected =
            allowMissingColumnNames
        fragment.requireView().findViewById<TextView>(R.id.noAllowMissingColumnNamesButton).isSelected =
            !allowMissingColumnNames
    }
}
