/*
 * Selects the yes or no button for ignoring empty lines each time the boolean flow emits, for as
 * long as the caller's coroutine keeps collecting.
 */
package app.dsvformat.observe

import android.widget.TextView
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.dsvformat.DsvFormatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.IgnoreEmptyLinesObserver(
    ignoreEmptyLinesFlow: Flow<Boolean>,
    fragment: DsvFormatFragment
) {
    ignoreEmptyLinesFlow.collect { ignoreEmptyLines: Boolean ->
        if (!isActive) return@collect
        fragment.requireView()
            .findViewById<TextView>(R.id.yesIgnoreEmptyLinesButton)
            .isSelected = ignoreEmptyLines
        fragment.requireView()
            .findViewById<TextView>(R.id.noIgnoreEmptyLinesButton)
            .isSelected = !ignoreEmptyLines
    }
}
