/*
 * Holds the app's theme and fullscreen places, loaded once from the KeyValue rows at construction
 * and exposed as StateFlows. setTheme and toggleFullscreen each write the row first and then
 * publish the new value. The night mode is set at construction and again on each setTheme call.
 */
package app.settings

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import app.card.db.KeyValueQueries
import app.speech.fullscreen.FullscreenSettings
import com.evverix.forgetmenot.R
import kotlin.reflect.KMutableProperty1
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The look of the app: its theme, and where it goes fullscreen. Both are kept in the KeyValue group;
 * the theme is applied as soon as it is loaded or chosen.
 */
class ThemeSettings(private val keyValues: KeyValueQueries) {
    enum class Theme(@StringRes val stringRes: Int, val nightMode: Int) {
        System(R.string.theme_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
        Light(R.string.theme_light, AppCompatDelegate.MODE_NIGHT_NO),
        Dark(R.string.theme_dark, AppCompatDelegate.MODE_NIGHT_YES)
    }

    /**
     * One synchronous read of all rows when the object is built; later changes go only through
     * this class.
     */
    private val saved: Map<Long, String> = keyValues.selectAll { id, value -> id to value }.executeAsList().toMap()

    /**
     * The stored name is matched against the enum names; a missing or unknown name falls back to
     * System.
     */
    private val _theme = MutableStateFlow(Theme.values().find { it.name == saved[THEME_ID] } ?: Theme.System)
    val theme: StateFlow<Theme> get() = _theme

    /**
     * Stored as "true,false,true" in the order exercise, player, other. Any part other than "true"
     * in any case reads as false, a value with fewer than three parts throws when destructured,
     * and extra parts are ignored.
     */
    private val _fullscreen = MutableStateFlow(saved[FULLSCREEN_ID]?.split(",")?.map { it.toBoolean() }
        ?.let { (exercise, player, other) -> FullscreenSettings(exercise, player, other) }
        ?: FullscreenSettings(inExercise = false, inCardPlayer = false, inOtherPlaces = false))
    val fullscreen: StateFlow<FullscreenSettings> get() = _fullscreen

    init {
        AppCompatDelegate.setDefaultNightMode(_theme.value.nightMode)
    }

    fun setTheme(theme: Theme) {
        keyValues.replace(THEME_ID, theme.name)
        _theme.value = theme
        AppCompatDelegate.setDefaultNightMode(theme.nightMode)
    }

    /** Switches the one place that [property] names. */
    fun toggleFullscreen(property: KMutableProperty1<FullscreenSettings, Boolean>) {
        // A copy is changed rather than the held value, so the StateFlow receives an unequal
        // object and emits it; changing the held value in place would not.
        val settings = _fullscreen.value.copy()
        property.set(settings, !property.get(settings))
        // Example: "false,true,false" with inExercise toggled is stored as "true,true,false".
        with(settings) { keyValues.replace(FULLSCREEN_ID, "$inExercise,$inCardPlayer,$inOtherPlaces") }
        _fullscreen.value = settings
    }

    private companion object {
        /**
         * Row ids in the KeyValue table: 1 for the theme, 2 for fullscreen.
         */
        const val THEME_ID = 1L
        const val FULLSCREEN_ID = 2L
    }
}
