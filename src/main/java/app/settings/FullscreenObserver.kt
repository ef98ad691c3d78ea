/*
 * Collects fullscreen settings and, for each emission while the scope is active, reports the
 * other-places flag to the hosting activity's listener, rebuilds the three option rows for the
 * adapter and writes a one-line summary into the description TextView. The summary is the
 * everywhere string when all three flags are set, nowhere when none are, and otherwise the checked
 * labels joined. The fragment must be attached with its view created, because requireActivity and
 * requireView throw otherwise.
 */
package app.settings

import android.widget.TextView
import app.ui.ids.ViewIds
import app.speech.fullscreen.FullscreenSettings
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.common.mainactivity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import java.util.Locale

internal suspend fun observeFullscreen(
    scope: CoroutineScope,
    flow: Flow<FullscreenSettings>,
    fragment: SettingsFragment
) {
    flow.collect { settings ->
        if (scope.isActive) {
            (fragment.requireActivity() as MainActivity).fullscreenListener?.onFullscreenChanged(settings.inOtherPlaces)
            // The list order (exercise, card player, other places) is also the order in which
            // checked labels appear in the summary.
            val items = listOf(
                SettingsFragment.FullscreenOption(
                    ExerciseFullscreenOption.property,
                    fragment.getString(R.string.item_text_fullscreen_in_exercise),
                    settings.inExercise
                ),
                SettingsFragment.FullscreenOption(
                    CardPlayerFullscreenOption.property,
                    fragment.getString(R.string.item_text_fullscreen_in_card_player),
                    settings.inCardPlayer
                ),
                SettingsFragment.FullscreenOption(
                    OtherPlacesFullscreenOption.property,
                    fragment.getString(R.string.item_text_fullscreen_in_other_places),
                    settings.inOtherPlaces
                )
            )
            fragment.fullscreenPreferenceAdapter.submitList(items)
            val tv = fragment.requireView().findViewById<TextView>(ViewIds.fullscreenSettingsDescription)
            // "everywhere", "nowhere", or the checked places joined and capitalized
            tv.text = if (settings.inOtherPlaces && settings.inExercise) {
                // This branch is reached only when all three flags are true.
                if (settings.inCardPlayer) fragment.getString(R.string.everywhere)
                else {
                    var result: String
                    if (settings.inOtherPlaces || settings.inExercise || settings.inCardPlayer) {
                        val filtered = ArrayList<SettingsFragment.FullscreenOption>()
                        for (item in items) {
                            if (item.isChecked) filtered.add(item)
                        }
                        // Labels are lowercased, joined with the default ", " separator, then the
                        // first character is uppercased, so exercise plus other places checked
                        // gives the two labels as "X, y".
                        result = filtered.joinToString(transform = LowercaseTextMapper).capitalize(Locale.ROOT)
                    } else {
                        result = fragment.getString(R.string.nowhere)
                    }
                    result
                }
            } else {
                var result: String
                if (settings.inOtherPlaces || settings.inExercise || settings.inCardPlayer) {
                    val filtered = ArrayList<SettingsFragment.FullscreenOption>()
                    for (item in items) {
                        if (item.isChecked) filtered.add(item)
                    }
                    result = filtered.joinToString(transform = LowercaseTextMapper).capitalize(Locale.ROOT)
                } else {
                    result = fragment.getString(R.string.nowhere)
                }
                result
            }
        }
    }
}
