package app.cardappearance

import android.content.res.Configuration
import android.widget.TextView
import app.card.db.KeyValueQueries
import app.cardappearance.observers.Alignment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * How the exercise's cards show their question and answer: alignment, text size (sp), and text opacity
 * in the light and in the dark theme. Each is kept in the KeyValue group.
 */
class CardAppearance(private val keyValues: KeyValueQueries) {
    private val saved: Map<Long, String> = keyValues.selectAll { id, value -> id to value }.executeAsList().toMap()

    /** One setting: its value as a flow, and [set], which keeps it. */
    inner class Setting<T>(private val id: Long, default: T, parse: (String) -> T) {
        private val _flow = MutableStateFlow(saved[id]?.let(parse) ?: default)
        val flow: StateFlow<T> get() = _flow

        fun set(value: T) {
            keyValues.replace(id, value.toString())
            _flow.value = value
        }
    }

    val questionAlignment = Setting(20L, Alignment.Center, Alignment::valueOf)
    val answerAlignment = Setting(21L, Alignment.Center, Alignment::valueOf)
    val questionTextSize = Setting(22L, 22, String::toInt)
    val answerTextSize = Setting(23L, 22, String::toInt)
    val textOpacityInLightTheme = Setting(24L, 1f, String::toFloat)
    val textOpacityInDarkTheme = Setting(25L, 1f, String::toFloat)

    /** Draws [question] and [answer] (a quiz page has none) as these settings say, in the theme shown now. */
    fun applyTo(question: TextView, answer: TextView?) {
        val dark = question.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        val opacity = (if (dark) textOpacityInDarkTheme else textOpacityInLightTheme).flow.value
        question.gravity = questionAlignment.flow.value.gravity
        question.textSize = questionTextSize.flow.value.toFloat()
        question.alpha = opacity
        answer?.gravity = answerAlignment.flow.value.gravity
        answer?.textSize = answerTextSize.flow.value.toFloat()
        answer?.alpha = opacity
    }
}
