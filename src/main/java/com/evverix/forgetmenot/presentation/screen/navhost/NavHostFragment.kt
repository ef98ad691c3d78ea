/*
 * Hosts the app's main screens in a child fragment container inside a drawer layout, with one
 * drawer item per screen. On first view creation it commits the deck list as the starting child.
 * Each time the child back stack changes it re-highlights the drawer item whose fragment class
 * matches the last child fragment. While resumed it registers a back handler with MainActivity
 * that closes an open drawer. The membership text and the activate button are refreshed when the
 * view is created and on every resume.
 */
package com.evverix.forgetmenot.presentation.screen.navhost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.GravityCompat
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.backup.BackupFragment
import app.client.android.flashcards.screen.decklist.DeckListFragment as DecksFragment
import app.drawer.DrawerActivateClickListener
import app.drawer.DrawerClickListener
import app.favoritecards.FavoriteCardsFragment
import app.help.HelpFragment
import app.settings.SettingsFragment
import app.speech.Membership
import app.speech.base.BaseDialogFragment
import app.unfamiliarcards.UnfamiliarCardsFragment
import app.utils.dpToPx
import app.utils.getStatusBarHeight
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.common.mainactivity.MainActivity
import kotlin.reflect.KClass

/**
 * Container fragment for the drawer and its main component – NavHost.
 */
class NavHostFragment : BaseDialogFragment() {
    /**
     * Invoked when the drawer finishes closing and then cleared, so a callback assigned before a
     * close runs at most once.
     */
    var onDrawerClosedCallback: (() -> Unit)? = null

    /**
     * These getters search the view on every access, so they throw if used before onCreateView or
     * after onDestroyView.
     */
    private val drawerLayout: DrawerLayout get() = requireView().findViewById(R.id.drawerLayout)
    private val drawerColumn: View get() = requireView().findViewById(R.id.drawerColumn)
    private val membershipTextView: TextView get() = requireView().findViewById(R.id.membershipTextView)
    private val activateDrawerButton: View get() = requireView().findViewById(R.id.activateDrawerButton)

    /**
     * Each entry pairs the fragment class used to detect the current screen with its drawer item
     * id and a factory for a new instance; values() order drives both loops below.
     */
    enum class DrawerDestination(
        val destinationType: KClass<out Fragment>,
        @IdRes val itemButtonId: Int,
        val fragmentFactory: () -> Fragment
    ) {
        Decks(
            DecksFragment::class,
            R.id.decksDrawerItem,
            ::DecksFragment
        ),

        Settings(
            SettingsFragment::class,
            R.id.settingsDrawerItem,
            ::SettingsFragment
        ),

        FavoriteCards(
            FavoriteCardsFragment::class,
            R.id.favoriteDrawerItem,
            ::FavoriteCardsFragment
        ),

        UnfamiliarCards(
            UnfamiliarCardsFragment::class,
            R.id.unfamiliarDrawerItem,
            ::UnfamiliarCardsFragment
        ),

        Backup(
            BackupFragment::class,
            R.id.backupDrawerItem,
            ::BackupFragment
        ),

        Help(
            HelpFragment::class,
            R.id.helpDrawerItem,
            ::HelpFragment
        )
    }

    /**
     * Closes the start drawer and reports the press as handled only when that drawer is open;
     * otherwise it returns false and leaves the drawer alone.
     */
    private val drawerBackHandler = object : MainActivity.BackHandler {
        override fun onBackPressed(): Boolean {
            return if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
                true
            } else {
                false
            }
        }
    }

    // Added with each view and removed with it, as the child manager outlives the view.
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        onChildBackStackChanged(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_nav_host, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the status bar height so the drawer content starts below the status bar rather than
        // under it.
        drawerColumn.updatePadding(
            top = dpToPx(24) + requireContext().getStatusBarHeight()
        )
        // Children survive view recreation in the child manager, so the deck list is added only
        // when none exist; otherwise it would replace the screen the user had open.
        if (childFragmentManager.fragments.isEmpty()) {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.replace(
                R.id.fragmentContainer,
                DecksFragment()
            )
            // commitNow attaches the fragment immediately, so updateSelectedItem below finds it as
            // the current destination instead of getting null.
            transaction.commitNow()
        }
        updateSelectedItem()
        updateMembershipInfo()
        // Registered per view and paired with the removal in onDestroyView.
        childFragmentManager.addOnBackStackChangedListener(backStackListener)

        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {}
            override fun onDrawerClosed(drawerView: View) {
                // Cleared after invoking so a later close does not run the same callback again.
                onDrawerClosedCallback?.invoke()
                onDrawerClosedCallback = null
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })

        // Every item gets its own listener holding its destination and this fragment.
        for (destination: DrawerDestination in DrawerDestination.values()) {
            requireView().findViewById<View>(destination.itemButtonId)
                .setOnClickListener(DrawerClickListener(destination, this))
        }

        activateDrawerButton.setOnClickListener(DrawerActivateClickListener)
    }

    /**
     * Takes the fragment as a parameter so the listener can pass the enclosing instance.
     */
    private fun onChildBackStackChanged(fragment: NavHostFragment) {
        fragment.updateSelectedItem()
    }

    private fun updateSelectedItem() {
        // With no child fragment the previous selection state is left as it is.
        val currentDestination: KClass<out Fragment> = getCurrentDestination() ?: return
        for (destination: DrawerDestination in DrawerDestination.values()) {
            // Every drawer item must be a LinearLayout, or this cast fails. Compares exact classes,
            // so a subclass of a destination type is not selected.
            requireView().findViewById<LinearLayout>(destination.itemButtonId).isSelected =
                currentDestination == destination.destinationType
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    override fun onResume() {
        // The handler is active only between onResume and onPause, so a paused fragment never
        // consumes back presses; the cast throws if the activity is not a MainActivity.
        super.onResume()
        (activity as MainActivity).addBackHandler(drawerBackHandler)
        // Refreshed on every resume so a change in membership made elsewhere appears on return.
        updateMembershipInfo()
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity).removeBackHandler(drawerBackHandler)
    }

    fun getCurrentDestination(): KClass<out Fragment>? {
        // The last fragment in the child manager is taken as the current destination; null when
        // none is attached.
        return childFragmentManager.fragments.lastOrNull()?.let { fragment -> fragment::class }
    }

    /**
     * Active is checked before trial, so an active membership never shows the trial text. For a
     * trial with daysLeft returning 3, the text is the trial prefix followed by "3". The activate
     * button is hidden only when active, and shown for both trial and expired.
     */
    fun updateMembershipInfo() {
        val context = requireContext()
        val text: String
        when {
            Membership.isActive(context) -> {
                text = getString(R.string.membership_active)
            }
            Membership.isTrial(context) -> {
                text = getString(R.string.membership_trial_prefix) +
                        Membership.daysLeft(context)
            }
            else -> {
                text = getString(R.string.membership_expired)
            }
        }
        membershipTextView.text = text

        activateDrawerButton.visibility =
            if (Membership.isActive(context)) View.GONE else View.VISIBLE
    }
}
