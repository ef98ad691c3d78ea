package com.evverix.forgetmenot.presentation.common.mainactivity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.App
import com.evverix.forgetmenot.R

/**
 * The app's one activity: it hosts the navigation graph, whose start is the drawer screen.
 */
class MainActivity : AppCompatActivity() {
    /** Asked on Back, newest first; true means the press was handled. */
    interface BackHandler {
        fun onBackPressed(): Boolean
    }

    interface FullscreenListener {
        fun onFullscreenChanged(isFullscreen: Boolean)
    }

    /** Takes the key events first; true means the event was taken. */
    interface KeyEventListener {
        fun onKeyEvent(event: KeyEvent): Boolean
    }

    private val backHandlers = ArrayList<BackHandler>()

    /** Set while the exercise shows: its walking mode takes the volume keys. */
    var keyEventListener: KeyEventListener? = null

    /** Hides the system bars while fullscreen, and shows them again after. */
    var fullscreenListener: FullscreenListener? = object : FullscreenListener {
        override fun onFullscreenChanged(isFullscreen: Boolean) {
            window.decorView.systemUiVisibility = if (isFullscreen) {
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val app = application as App
        fullscreenListener?.onFullscreenChanged(app.themeSettings.fullscreen.value.inOtherPlaces)
    }

    fun addBackHandler(backHandler: BackHandler) {
        backHandlers.add(backHandler)
    }

    fun removeBackHandler(backHandler: BackHandler) {
        backHandlers.remove(backHandler)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        keyEventListener?.onKeyEvent(event) == true || super.dispatchKeyEvent(event)

    override fun onBackPressed() {
        if (backHandlers.asReversed().none { it.onBackPressed() }) {
            super.onBackPressed()
        }
    }
}
