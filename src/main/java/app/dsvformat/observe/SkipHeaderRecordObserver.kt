/*
 * Keeps the yes and no skip-header-record buttons in step with a Boolean flow, selecting yes for
 * true and no for false, until the flow completes or the scope is cancelled.
 */
package app.dsvformat.observe

import android.widget.TextView
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.dsvformat.DsvFormatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.SkipHeaderRecordObserver(
    skipHeaderRecordFlow: Flow<Boolean>,
    fragment: DsvFormatFragment
) {
    // Values that arrive once the scope is inactive change nothing.
    skipHeaderRecordFlow.collect { skipHeaderRecord: Boolean ->
        if (!isActive) return@collect
        // Yes and no always get opposite states.
        fragment.requireView().findViewById<TextView>(R.id.yesSkipHeaderRecordButton).isSelected =
            skipHeaderRecord
        fragment.requireView().findViewById<TextView>(R.id.noSkipHeaderRecordButton).isSelected =
            !skipHeaderRecord
    }
}
