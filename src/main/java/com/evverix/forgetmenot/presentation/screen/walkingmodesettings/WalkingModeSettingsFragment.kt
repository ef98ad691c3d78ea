/*
 * Binds six rows to the walking-mode preference: each row's action text follows one flow from
 * VolumeKeyFlows, collected in the view's scope. Back, help and the rows get listeners that carry
 * this fragment and an index: 0 for back, 1 for help, and 2 to 7 for the rows in ROWS order.
 * selectedKeyPress must hold the row's press before onKeyPressSelected shows the popup. The tapped
 * action then goes as an event to controller, which writes it to the preference for that press.
 * The help event opens HelpFragment.
 */
package com.evverix.forgetmenot.presentation.screen.walkingmodesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import app.App
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.core.presentation.screen.walkingmode.WalkingModeSettingsEvent
import app.help.HelpFragment
import app.ui.ids.screen.common.base.BaseFragment
import app.walkingmode.settings.KeyPressAction
import app.walkingmode.settings.VolumeKeyFlows
import app.walkingmode.settings.VolumeKeyPress
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.exercisesettings.ExerciseSettingsFragment
import kotlinx.coroutines.launch
import unnamed.WalkingModeSettingsClickListener

/**
 * The walking-mode settings: a row for each of the six volume key presses, showing its action; a
 * tap on a row opens the list of actions to choose from.
 */
class WalkingModeSettingsFragment : BaseFragment() {
    @JvmField
    var controller: ExerciseEventHandlerBase<WalkingModeSettingsEvent>? = null

    /** The press whose action is being chosen. */
    @JvmField
    var selectedKeyPress: VolumeKeyPress? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_walking_mode_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preference = App.instance.walkingModePreference
        view.findViewById<View>(R.id.backButton).setOnClickListener(WalkingModeSettingsClickListener(0, this))
        view.findViewById<View>(R.id.helpButton).setOnClickListener(WalkingModeSettingsClickListener(1, this))
        // index + 2 skips the indices of back and help; for example, the third row, volume-up long
        // press, gets 4.
        ROWS.forEachIndexed { index, id -> view.findViewById<View>(id).setOnClickListener(WalkingModeSettingsClickListener(index + 2, this)) }
        controller = object : ExerciseEventHandlerBase<WalkingModeSettingsEvent>() {
            override fun onEvent(event: WalkingModeSettingsEvent) {
                // KeyPressActionSelected needs selectedKeyPress to be set, or the !! throws.
                when (event) {
                    WalkingModeSettingsEvent.HelpButtonClicked -> ExerciseSettingsFragment.open(parentFragmentManager, HelpFragment())
                    is WalkingModeSettingsEvent.KeyPressActionSelected -> preference.setAction(selectedKeyPress!!, event.action)
                }
            }
        }
        val flows = VolumeKeyFlows(preference)
        // Listed in the same order as ACTION_TEXT_VIEWS, so index i pairs a press with its text
        // view.
        listOf(flows.volumeUpSinglePress, flows.volumeUpDoublePress, flows.volumeUpLongPress,
            flows.volumeDownSinglePress, flows.volumeDownDoublePress, flows.volumeDownLongPress)
            .forEachIndexed { index, flow ->
                val actionTextView = view.findViewById<TextView>(ACTION_TEXT_VIEWS[index])
                viewCoroutineScope!!.launch { flow.collect { actionTextView.setText(it.stringRes) } }
            }
    }

    /** Lists the actions under the selected press's row; the one tapped becomes its action. */
    private fun onKeyPressSelected() {
        // Anchors the popup to the row at the press's ordinal, which relies on ROWS following the
        // order of VolumeKeyPress.
        val menu = PopupMenu(requireContext(), requireView().findViewById(ROWS[selectedKeyPress!!.ordinal]))
        // Each item's id and order are the action's ordinal, so the tapped item's id maps back
        // through values().
        KeyPressAction.values().forEach { menu.menu.add(Menu.NONE, it.ordinal, it.ordinal, it.stringRes) }
        menu.setOnMenuItemClickListener { item ->
            controller?.dispatch(WalkingModeSettingsEvent.KeyPressActionSelected(KeyPressAction.values()[item.itemId]))
            // Returning true marks the click as consumed.
            true
        }
        menu.show()
    }

    companion object {
        /** The rows, in the order of VolumeKeyPress. */
        private val ROWS = intArrayOf(R.id.volumeUpSinglePressButton, R.id.volumeUpDoublePressButton,
            R.id.volumeUpLongPressButton, R.id.volumeDownSinglePressButton, R.id.volumeDownDoublePressButton,
            R.id.volumeDownLongPressButton)
        /**
         * The action text views, in the same order as ROWS.
         */
        private val ACTION_TEXT_VIEWS = intArrayOf(R.id.volumeUpSinglePressActionTextView,
            R.id.volumeUpDoublePressActionTextView, R.id.volumeUpLongPressActionTextView,
            R.id.volumeDownSinglePressActionTextView, R.id.volumeDownDoublePressActionTextView,
            R.id.volumeDownLongPressActionTextView)

        /**
         * Static entry for callers outside the class, since onKeyPressSelected itself is private.
         */
        @JvmStatic
        fun onKeyPressSelected(fragment: WalkingModeSettingsFragment) = fragment.onKeyPressSelected()
    }
}
