/*
 * Extension on SpeakerImpl that interrupts speech when audio focus is lost, transiently or fully,
 * while the scope is active.
 */
package app.speech

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

internal suspend fun SpeakerImpl.collectAudioFocusState(
    scope: CoroutineScope,
    flow: Flow<AudioFocusState>
) {
    flow.collect { focusState ->
        if (scope.isActive) {
            // Only a transient or a full loss of the focus interrupts ongoing speech
            if ((focusState == AudioFocusState.LostTransiently || focusState == AudioFocusState.Lost)
                && (tts.isSpeaking || tts.isPreparingToSpeak)) {
                // Focus is requested again first. Speech stops and isSpeaking is cleared only if
                // that request fails.
                if (!audioFocusManager.request("SpeakerImpl")) {
                    stop()
                    tts.isSpeaking = false
                }
            }
        }
    }
}
