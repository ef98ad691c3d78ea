package app.client.android.flashcards.screen.exercise.gesture

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evverix.forgetmenot.presentation.common.mainactivity.MainActivity

/**
 * While [screen] is resumed, takes the volume keys from the activity and turns their down and up
 * events into single, double and long presses for [onVolumeUp] and [onVolumeDown]. Elsewhere the
 * keys keep their normal job.
 */
class KeyGestureDetector(
    private val screen: Fragment,
    private val onVolumeUp: (KeyGesture) -> Any?,
    private val onVolumeDown: (KeyGesture) -> Any?
) : LifecycleEventObserver, MainActivity.KeyEventListener {
    private val handler = Handler(Looper.getMainLooper())
    private var volumeUp = Key(onVolumeUp)
    private var volumeDown = Key(onVolumeDown)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val activity = screen.activity as? MainActivity ?: return
        if (event == Lifecycle.Event.ON_RESUME) {
            volumeUp = Key(onVolumeUp)
            volumeDown = Key(onVolumeDown)
            activity.keyEventListener = this
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            activity.keyEventListener = null
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        val key = when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> volumeUp
            KeyEvent.KEYCODE_VOLUME_DOWN -> volumeDown
            else -> return false
        }
        if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) key.onDown()
        if (event.action == KeyEvent.ACTION_UP) key.onUp()
        return true
    }

    /**
     * One key's presses: held past the long-press time, a long press; let up and pressed again
     * within the double-tap time, a double press; otherwise a single press once that time is over.
     */
    private inner class Key(private val onGesture: (KeyGesture) -> Any?) {
        private var isWaitingForSecondPress = false
        private var isSecondPress = false
        private var isLongPressSent = false
        private val longPress = Runnable {
            isLongPressSent = true
            onGesture(KeyGesture.LONG_PRESS)
        }
        private val singlePress = Runnable {
            isWaitingForSecondPress = false
            onGesture(KeyGesture.SINGLE_PRESS)
        }

        fun onDown() {
            handler.removeCallbacks(singlePress)
            isSecondPress = isWaitingForSecondPress
            isWaitingForSecondPress = false
            isLongPressSent = false
            if (!isSecondPress) handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout().toLong())
        }

        fun onUp() {
            handler.removeCallbacks(longPress)
            if (isSecondPress) {
                isSecondPress = false
                onGesture(KeyGesture.DOUBLE_PRESS)
            } else if (!isLongPressSent) {
                isWaitingForSecondPress = true
                handler.postDelayed(singlePress, ViewConfiguration.getDoubleTapTimeout().toLong())
            }
        }
    }
}
