/*
 * Shows the static help layout; the fragment does nothing beyond inflating it.
 */
package app.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.R

/** The help text. */
class HelpFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_help, container, false)
}
