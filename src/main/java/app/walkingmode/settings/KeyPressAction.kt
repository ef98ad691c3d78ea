/*
 * Names each action that walking mode can give a volume key press, with the string resource that
 * labels it.
 */
package app.walkingmode.settings

import androidx.annotation.StringRes
import com.evverix.forgetmenot.R

/** What a volume key press does in the exercise. */
enum class KeyPressAction(@StringRes val stringRes: Int) {
    /**
     * The default for the volume-down long press.
     */
    NO_ACTION(R.string.no_action),
    SHOW_ANSWER(R.string.show_answer),
    REMEMBER(R.string.remember),
    NOT_REMEMBER(R.string.not_remember),
    NEXT(R.string.next),
    SHOW_HINT(R.string.show_hint),
    SWITCH_LEARNED(R.string.mark_learned),
    SPEAK_QUESTION(R.string.speak_question),
    SPEAK_ANSWER(R.string.speak_answer)
}
