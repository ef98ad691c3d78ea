/*
 * Opens a BottomSheetDialog fully expanded as soon as it is shown, with the collapsed state
 * skipped.
 */
package app.dialog

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evverix.forgetmenot.R

object BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        (dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet: FrameLayout ->
                BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                // The dialog must be a BottomSheetDialog or the cast throws; if the sheet view is
                // not found, nothing changes.
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
    }
}
