/*
 * Keeps the selection toolbar's title in step with the number of selected cards. The count is
 * formatted through a plural resource and passed both as the quantity and as the format argument.
 */
package app.search.observer

import android.widget.TextView
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.search.SearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

class SelectedCountObserver(
    private val selectedCountFlow: Flow<Int>,
    private val fragment: SearchFragment
) {

    suspend fun observe(coroutineScope: CoroutineScope) {
        selectedCountFlow.collect { count ->
            if (!coroutineScope.isActive) return@collect
            (fragment.findCachedViewById(R.id.numberOfSelectedItemsTextView) as TextView).text =
                fragment.resources
                    .getQuantityString(R.plurals.title_card_selection_toolbar, count, count)
        }
    }
}
