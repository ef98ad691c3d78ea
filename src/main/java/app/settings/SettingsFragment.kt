/*
 * Shows the Settings screen with two option lists, one for the theme and one for fullscreen
 * places, plus buttons that open the exercise and pronunciation settings. Taps go to ThemeSettings
 * through the adapters' lambdas. Two coroutines in the view's scope pass the theme and fullscreen
 * StateFlows to observeTheme and observeFullscreen with this fragment.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.App
import app.speech.fullscreen.FullscreenSettings
import app.speech.items.choice.FullscreenItem
import app.ui.ids.screen.common.base.BaseFragment
import app.settings.ThemeSettings.Theme
import com.evverix.forgetmenot.presentation.screen.exercisesettings.ExerciseSettingsFragment
import com.evverix.forgetmenot.presentation.screen.pronunciationsettings.PronunciationSettingsFragment
import com.evverix.forgetmenot.R
import kotlin.reflect.KMutableProperty1
import kotlinx.coroutines.launch

/**
 * The Settings screen: the theme, where the app goes fullscreen, and the ways to the exercise and pronunciation
 * settings.
 */
class SettingsFragment : BaseFragment() {
    /**
     * A fullscreen row: the settings flag it toggles, its label and whether it is checked.
     */
    data class FullscreenOption(
        val property: KMutableProperty1<FullscreenSettings, Boolean>,
        override val label: String,
        val isChecked: Boolean
    ) : FullscreenItem

    data class ThemeOption(val theme: Theme, val label: String, val isSelected: Boolean)

    /**
     * Read from the application on each access, so the fragment must be attached to an activity,
     * or requireActivity throws.
     */
    private val settings: ThemeSettings get() = (requireActivity().application as App).themeSettings

    /**
     * Both adapters are made with the fragment, not with its view, so they outlive view
     * recreation. Android's single-choice row layout has a CheckedTextView root, as OptionAdapter
     * needs.
     */
    val themeAdapter = OptionAdapter<ThemeOption>(
        android.R.layout.simple_list_item_single_choice, { it.label }, { it.isSelected }) { option ->
        settings.setTheme(option.theme)
    }

    /**
     * A tap flips only the flag the option's property names; the others stay as they are.
     */
    val fullscreenPreferenceAdapter = OptionAdapter<FullscreenOption>(
        android.R.layout.simple_list_item_multiple_choice, { it.label }, { it.isChecked }) { option ->
        settings.toggleFullscreen(option.property)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.themeRecycler).adapter = themeAdapter
        view.findViewById<RecyclerView>(R.id.fullscreenRecycler).adapter = fullscreenPreferenceAdapter
        view.findViewById<View>(R.id.exerciseSettingsButton).setOnClickListener {
            // Both buttons open their screen through ExerciseSettingsFragment.open with the parent
            // fragment manager.
            ExerciseSettingsFragment.open(parentFragmentManager, ExerciseSettingsFragment())
        }
        view.findViewById<View>(R.id.pronunciationSettingsButton).setOnClickListener {
            ExerciseSettingsFragment.open(parentFragmentManager, PronunciationSettingsFragment())
        }
        // viewCoroutineScope must be set by now, or !! throws.
        viewCoroutineScope!!.launch { observeTheme(this, settings.theme, this@SettingsFragment) }
        viewCoroutineScope!!.launch { observeFullscreen(this, settings.fullscreen, this@SettingsFragment) }
    }
}
