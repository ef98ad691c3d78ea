package app.speech

import app.base.FlowModel
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/** What speaks text aloud, and what can be watched of it. */
interface Speaker {
    /** A voice of the speech engine, for its language. */
    data class Voice(val name: String, val locale: Locale)

    /** Whether speech can be had: the engine starts, then is ready or has failed. */
    enum class SpeakerStatus { Initializing, Ready, Failed }

    class State : FlowModel() {
        var status by flowProperty(SpeakerStatus.Initializing)
        var availableVoices by flowProperty(emptyList<Voice>())
        var isSpeaking by flowProperty(false)
        /** The text being spoken; null while nothing is. */
        var currentUtterance by flowProperty<String?>(null)
        var isInitialized by flowProperty(false)
        /** The name of the system's default engine; null while it is not known. */
        var defaultEngine by flowProperty<String?>(null)
    }

    val state: State

    val speakerStatus: Flow<SpeakerStatus?>

    /** The engine's voice for [language]'s language (the device's when null), as the voices become known; null without one. */
    fun voiceFor(language: Locale?): Flow<Voice?>

    /**
     * Speaks [text] in [language] (the device's when null) after what is being spoken. False when the audio
     * focus was refused, and nothing is spoken.
     */
    fun speak(text: String, language: Locale?): Boolean

    /** Stops speaking, and drops what was still to be spoken. */
    fun stop()
}
