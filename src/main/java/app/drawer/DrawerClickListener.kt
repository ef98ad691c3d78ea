package app.drawer

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.navhost.NavHostFragment
import com.evverix.forgetmenot.presentation.screen.navhost.NavHostFragment.DrawerDestination

/**
 * A drawer item: closes the drawer, then shows the item's screen unless it is shown already.
 */
class DrawerClickListener(
    private val destination: DrawerDestination,
    private val navHost: NavHostFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        navHost.onDrawerClosedCallback = {
            if (navHost.getCurrentDestination() != destination.destinationType) {
                // On the back stack, so that Back returns to the screen before and the change of
                // screen selects its drawer item.
                navHost.childFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, destination.fragmentFactory())
                    .addToBackStack(null)
                    .commit()
            }
        }
        navHost.requireView().findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
    }
}
