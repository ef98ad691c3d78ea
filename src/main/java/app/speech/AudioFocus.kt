package app.speech

import android.content.Context
import android.media.AudioManager
import kotlinx.coroutines.flow.MutableStateFlow

/** How the app stands with the audio focus. The losses LostTransiently and Lost interrupt speech. */
enum class AudioFocusState { None, Gained, LostTransiently, Lost, Ducked }

/** Asks the system for the audio focus while speech plays, and tells how the focus stands. */
class AudioFocusManager(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val state = MutableStateFlow(AudioFocusState.None)

    private val listener = AudioManager.OnAudioFocusChangeListener { change ->
        state.value = when (change) {
            AudioManager.AUDIOFOCUS_GAIN -> AudioFocusState.Gained
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> AudioFocusState.LostTransiently
            AudioManager.AUDIOFOCUS_LOSS -> AudioFocusState.Lost
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> AudioFocusState.Ducked
            else -> state.value
        }
    }

    /** Asks for the focus for a while, on behalf of [requester]; true when it was given. */
    @Suppress("DEPRECATION", "UNUSED_PARAMETER")
    fun request(requester: String): Boolean {
        val granted = audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        if (granted) state.value = AudioFocusState.Gained
        return granted
    }

    @Suppress("DEPRECATION")
    fun abandon() {
        audioManager.abandonAudioFocus(listener)
        state.value = AudioFocusState.None
    }
}
