package app.speech.component

import app.App
import app.speech.SpeakerImpl
import app.speech.SpeechService

/** The app's speech: its one speaker, and the service that the pronunciation settings use. */
class SpeechComponent private constructor(val app: App) {
    val speaker = SpeakerImpl(app)
    val speechService = SpeechService(speaker)

    companion object {
        private var made: SpeechComponent? = null

        /** The running app's, made when first asked for; a new app (each test starts one) gets its own. */
        val instance: SpeechComponent
            get() = made?.takeIf { it.app === App.instance } ?: SpeechComponent(App.instance).also { made = it }
    }
}
