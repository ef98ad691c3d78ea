/*
 * Switches the search screen between normal and selection modes as the Boolean flow emits. Each
 * emission stores the mode on the fragment and toggles the antiJumpingView. It then notifies the
 * fragment and slides the selection toolbar in or out from the top. Finally, it disables the
 * search input and hides the search frame while selecting.
 */
package app.search.observer

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.utils.dpToPx
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.search.SearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

class SelectionToolbarObserver(
    private val selectionModeFlow: Flow<Boolean>,
    private val fragment: SearchFragment
) {

    suspend fun observe(coroutineScope: CoroutineScope) {
        selectionModeFlow.collect { selectionMode ->
            if (!coroutineScope.isActive) return@collect
            fragment.isSelectionMode = selectionMode
            // The toolbar's visibility is read here, before it is changed below, so these branches
            // act only on a real transition: hidden to selecting shows the antiJumpingView, and
            // visible to not selecting hides it.
            if (!fragment.findCachedViewById(R.id.selectionToolbar)!!.isVisible
                && fragment.isSelectionMode
            ) {
                fragment.findCachedViewById(R.id.antiJumpingView)!!.visibility = View.VISIBLE
                fragment.findCachedViewById(R.id.antiJumpingView)!!.updateLayoutParams {
                    // For example, a 160 px app bar with dpToPx(48) returning 96 gives a height of
                    // 64.
                    height = fragment.findCachedViewById(R.id.appBar)!!.height -
                            dpToPx(48)
                }
                fragment.isAntiJumpingViewActivated = true
            } else if (fragment.findCachedViewById(R.id.selectionToolbar)!!.isVisible
                && !fragment.isSelectionMode
            ) {
                fragment.findCachedViewById(R.id.antiJumpingView)!!.visibility = View.GONE
                fragment.isAntiJumpingViewActivated = false
            }

            fragment.onSelectionModeChanged(fragment.isSelectionMode)

            val selectionMode = fragment.isSelectionMode
            // The slide runs only when the toolbar's visibility differs from the mode, so repeated
            // equal emissions cause no animation.
            if (fragment.findCachedViewById(R.id.selectionToolbar)!!.isVisible != selectionMode) {
                val slide = Slide(Gravity.TOP)
                slide.duration = 200L
                slide.addTarget(fragment.findCachedViewById(R.id.selectionToolbar)!!)
                // beginDelayedTransition must be called before the visibility change below so that
                // the app bar animates that change.
                TransitionManager.beginDelayedTransition(
                    fragment.findCachedViewById(R.id.appBar) as LinearLayout,
                    slide
                )
                fragment.findCachedViewById(R.id.selectionToolbar)!!.visibility =
                    if (selectionMode) View.VISIBLE else View.GONE
            }

            fragment.findCachedViewById(R.id.searchEditText)!!.isEnabled = !fragment.isSelectionMode
            fragment.findCachedViewById(R.id.searchFrame)!!.visibility =
                if (fragment.isSelectionMode) View.GONE else View.VISIBLE
        }
    }
}
