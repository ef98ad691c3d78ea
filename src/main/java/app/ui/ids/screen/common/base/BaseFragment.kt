package app.ui.ids.screen.common.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The base of the app's screens: a coroutine scope that lives as long as the screen's view.
 */
open class BaseFragment : Fragment() {
    /** Made when the view is created and cancelled when it is destroyed; null without a view. */
    @JvmField
    var viewCoroutineScope: CoroutineScope? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCoroutineScope = MainScope()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCoroutineScope?.cancel()
        viewCoroutineScope = null
        clearViewCache()
    }

    /** Screens that cache their views drop them here. */
    open fun clearViewCache() {}
}
