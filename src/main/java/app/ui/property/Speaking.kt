package app.ui.property

import app.speech.Speaker.SpeakerStatus
import app.speech.Speaker.Voice
import java.util.Locale

/** Whether the speaker can speak, with the voice for the current language among the voices it has. */
data class SpeakingState(val status: SpeakerStatus, val voice: Voice?, val availableVoices: List<Voice>)

/** What the speaker is saying, in which language and voice, and on which engine. */
data class SpeakingInfo(val utterance: String?, val language: Locale?, val voice: Voice?, val isInitialized: Boolean,
                        val defaultEngine: String?)
