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
            val ordinal = focusState.ordinal
            // Only the focus states at ordinals 2 and 3 interrupt ongoing speech
            if ((ordinal == 2 || ordinal == 3) && (tts.isSpeaking || tts.isPreparingToSpeak)) {
                if (!audioFocusManager.request("SpeakerImpl")) {
                    stop()
                    tts.isSpeaking = false
                }
            }
        }
    }
}
