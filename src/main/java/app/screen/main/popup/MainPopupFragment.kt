/*
 * Shows a focusable dropdown under an anchor with two items: new deck at index 0 and import cards
 * at index 1. Each item gets a PopupDismissListener with this fragment, and the window is kept in
 * popupWindow.
 */
package app.screen.main.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.common.EventHandler
import com.evverix.forgetmenot.R
import unnamed.PopupDismissListener

/**
 * The deck list's add popup: a new deck, or cards imported from a file; the choice goes to
 * [eventHandler].
 */
class MainPopupFragment : androidx.fragment.app.Fragment() {
    @JvmField
    var popupWindow: PopupWindow? = null

    @JvmField
    var eventHandler: EventHandler<PopupEvents>? = null

    fun show(anchor: View) {
        val content = LayoutInflater.from(anchor.context).inflate(R.layout.popup_main, null)
        content.findViewById<View>(R.id.newDeckItem).setOnClickListener(PopupDismissListener(0, this))
        content.findViewById<View>(R.id.importCardsItem).setOnClickListener(PopupDismissListener(1, this))
        // Focusable true lets a tap outside close the window. Each show builds a new window and
        // overwrites the field.
        popupWindow = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .apply { showAsDropDown(anchor) }
    }
}
