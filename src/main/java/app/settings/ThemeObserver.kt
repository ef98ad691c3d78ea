/*
 * Collects the selected theme and, while the scope is active, shows its name in the description
 * TextView and submits one row per Theme constant, with only the row equal to the emitted theme
 * checked.
 */
package app.settings

import android.widget.TextView
import app.ui.ids.ViewIds
import app.settings.ThemeSettings.Theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive

internal suspend fun observeTheme(
    scope: CoroutineScope,
    flow: Flow<Theme>,
    fragment: SettingsFragment
) {
    flow.collect { theme ->
        if (scope.isActive) {
            fragment.requireView().findViewById<TextView>(ViewIds.themeDescription).setText(theme.stringRes)
            val values = Theme.values()
            // Capacity is the constant count because every constant gets a row.
            val mapped = ArrayList<SettingsFragment.ThemeOption>(values.size).also { dst ->
                for (item in values) {
                    dst.add(
                        SettingsFragment.ThemeOption(
                            item, fragment.getString(item.stringRes), item == theme
                        )
                    )
                }
            }
            fragment.themeAdapter.submitList(mapped)
        }
    }
}
