/*
 * Shows the empty-result text view while the Boolean flow emits true and sets it to GONE while
 * false, updating the fragment's cached view on each emission.
 */
package app.search.observer

import android.view.View
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.search.SearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

class EmptyTextVisibilityObserver(
    private val visibilityFlow: Flow<Boolean>,
    private val fragment: SearchFragment
) {

    suspend fun observe(coroutineScope: CoroutineScope) {
        visibilityFlow.collect { visibility ->
            if (!coroutineScope.isActive) return@collect
            fragment.findCachedViewById(R.id.emptyTextView)!!.visibility =
                if (visibility) View.VISIBLE else View.GONE
        }
    }
}
