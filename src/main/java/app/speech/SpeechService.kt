package app.speech

import android.speech.tts.TextToSpeech
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** What the pronunciation settings use of the speaker: the system's engine, its voices, and speaking. */
class SpeechService(private val speaker: SpeakerImpl) {
    /** Whether the engine can speak a language. */
    enum class Status { AVAILABLE, UNAVAILABLE, UNSUPPORTED }

    val systemTts: SystemTts get() = speaker.tts

    /** The status of [language]'s voice, once the engine is ready; null until then. */
    fun voiceStatus(language: Locale): Flow<Status?> = speaker.state.flowOf(Speaker.State::isInitialized).map { isReady ->
        if (!isReady) null
        else when (systemTts.textToSpeech.isLanguageAvailable(language)) {
            TextToSpeech.LANG_MISSING_DATA -> Status.UNAVAILABLE
            TextToSpeech.LANG_NOT_SUPPORTED -> Status.UNSUPPORTED
            else -> Status.AVAILABLE
        }
    }

    fun speak(text: String, language: Locale) {
        speaker.speak(text, language)
    }
}
