/*
 * Shows the exercise's settings and acts on their taps. Two rows open their settings screens over
 * this one, and the third flips fullscreen in the exercise in the app's theme settings. Each
 * button gets an ExerciseSettingsClickListener with an index and this fragment, and the controller
 * handles the resulting events. The companion's open puts a screen over the current one with Back
 * returning, and the file format screen uses it too.
 */
package com.evverix.forgetmenot.presentation.screen.exercisesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import app.App
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.android.flashcards.screen.exercisesettings.ExerciseSettingsEvent
import app.speech.fullscreen.FullscreenSettings
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.cardappearance.CardAppearanceFragment
import com.evverix.forgetmenot.presentation.screen.walkingmodesettings.WalkingModeSettingsFragment
import unnamed.ExerciseSettingsClickListener

/**
 * The exercise's settings: walking mode (row 1), card appearance (row 2) and fullscreen in the
 * exercise (row 3). The other row numbers have nothing the exercise reads, so they have no row.
 */
class ExerciseSettingsFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated; any event other than the three handled does nothing.
     */
    @JvmField
    var controller: ExerciseEventHandlerBase<ExerciseSettingsEvent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_exercise_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = App.instance.themeSettings
        val fullscreenButton = view.findViewById<CheckedTextView>(R.id.fullscreenButton)
        // Read from the stored setting, so the check mark matches it whenever the view is made
        // again.
        fullscreenButton.isChecked = settings.fullscreen.value.inExercise
        // Index 6 for Back, and 0 to 2 for the three rows below.
        view.findViewById<View>(R.id.backButton).setOnClickListener(ExerciseSettingsClickListener(6, this))
        view.findViewById<View>(R.id.walkingModeButton).setOnClickListener(ExerciseSettingsClickListener(0, this))
        view.findViewById<View>(R.id.cardAppearanceButton).setOnClickListener(ExerciseSettingsClickListener(1, this))
        fullscreenButton.setOnClickListener(ExerciseSettingsClickListener(2, this))
        controller = object : ExerciseEventHandlerBase<ExerciseSettingsEvent>() {
            override fun onEvent(event: ExerciseSettingsEvent) {
                when (event) {
                    ExerciseSettingsEvent.FirstButtonClicked -> open(parentFragmentManager, WalkingModeSettingsFragment())
                    ExerciseSettingsEvent.SecondButtonClicked -> open(parentFragmentManager, CardAppearanceFragment())
                    ExerciseSettingsEvent.ThirdButtonClicked -> {
                        // After the toggle, the check mark is set from the stored value rather
                        // than flipped on its own, so the two cannot drift apart.
                        settings.toggleFullscreen(FullscreenSettings::inExercise)
                        fullscreenButton.isChecked = settings.fullscreen.value.inExercise
                    }
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /** Puts [screen] over the current one in [screens]; Back returns. */
        fun open(screens: androidx.fragment.app.FragmentManager, screen: Fragment) {
            // replace removes the current screen's view, and addToBackStack(null) lets Back undo
            // the transaction and show it again.
            screens.beginTransaction().replace(R.id.fragmentContainer, screen).addToBackStack(null).commit()
        }
    }
}
