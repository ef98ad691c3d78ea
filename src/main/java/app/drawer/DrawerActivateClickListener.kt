package app.drawer

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.speech.Membership
import billing.Store
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.navhost.NavHostFragment

/**
 * The drawer's Activate button: asks the store to buy the membership, then shows the new status.
 */
object DrawerActivateClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        Store.purchase(Membership.PRODUCT_ID) { bought ->
            if (!bought) {
                Toast.makeText(view.context, R.string.membership_not_bought, Toast.LENGTH_LONG).show()
            }
            FragmentManager.findFragment<NavHostFragment>(view).updateMembershipInfo()
        }
    }
}
