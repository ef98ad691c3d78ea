package app.speech

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The system's TextToSpeech, with the engine it runs on and what it was last given to speak. */
class SystemTts(val textToSpeech: TextToSpeech, val engineName: String?) {
    @Volatile var isSpeaking = false

    /** Set from a request to speak until the engine starts on it. */
    @Volatile var isPreparingToSpeak = false

    /** The engine's name, as the pronunciation settings show it. */
    fun engineName() = engineName
}

/** A speech engine installed on the device, as [owner] listed it. */
class Engine(val name: String, val label: String, val isDefault: Boolean, val owner: TextToSpeech)

/** What the speaker hears of the app's activities. */
sealed class ActivityLifecycleEvent {
    object Resumed : ActivityLifecycleEvent()
    object Paused : ActivityLifecycleEvent()
    object Destroyed : ActivityLifecycleEvent()
}

/**
 * The [Speaker] over Android's TextToSpeech. What is asked before the engine is ready is spoken once it is.
 * In its scope it follows the activities (a changed default engine is taken on return to the app) and the
 * audio focus (a loss stops speech unless the focus can be had again).
 */
class SpeakerImpl(private val app: Application) : Speaker {
    override val state = Speaker.State()

    override val speakerStatus: Flow<Speaker.SpeakerStatus?> get() = state.flowOf(Speaker.State::status)

    val audioFocusManager = AudioFocusManager(app)

    /** Set while the app's screen is paused: then the screens do not speak, the player service does. */
    @Volatile var isPausedByActivity = false

    var engines: List<Engine> = emptyList()
        private set

    lateinit var tts: SystemTts
        private set

    /** The engine to run on; null for the system's default. */
    private var chosenEngine: String? = null

    private class Utterance(val id: Long, val text: String, val language: Locale?)

    private val waiting = ArrayList<Utterance>()
    private val texts = ConcurrentHashMap<Long, String>()
    @Volatile private var lastUtterance = 0L
    /** The id up to which all utterances are spoken or stopped. */
    private val spokenUpTo = MutableStateFlow(0L)

    private val lifecycleEvents = MutableSharedFlow<ActivityLifecycleEvent>(extraBufferCapacity = 16)
    private val scope = MainScope()

    private val progressListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String) {
            tts.isPreparingToSpeak = false
            tts.isSpeaking = true
            state.isSpeaking = true
            state.currentUtterance = texts[utteranceId.toLong()]
        }

        override fun onDone(utteranceId: String) = ended(utteranceId.toLong())

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String) = ended(utteranceId.toLong())
    }

    init {
        resetEngine()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                lifecycleEvents.tryEmit(ActivityLifecycleEvent.Resumed)
            }

            override fun onActivityPaused(activity: Activity) {
                lifecycleEvents.tryEmit(ActivityLifecycleEvent.Paused)
            }

            override fun onActivityDestroyed(activity: Activity) {
                lifecycleEvents.tryEmit(ActivityLifecycleEvent.Destroyed)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
        scope.launch { collectActivityLifecycleEvents(this, lifecycleEvents) }
        scope.launch { collectAudioFocusState(this, audioFocusManager.state) }
    }

    /** Makes the TextToSpeech anew, on the chosen engine, which speaks once it is ready; what was being spoken ends. */
    fun resetEngine() {
        if (::tts.isInitialized) {
            stop()
            tts.textToSpeech.shutdown()
        }
        state.isInitialized = false
        state.status = Speaker.SpeakerStatus.Initializing
        val textToSpeech = TextToSpeech(app, { status -> onInit(status) }, chosenEngine)
        textToSpeech.setOnUtteranceProgressListener(progressListener)
        tts = SystemTts(textToSpeech, chosenEngine ?: textToSpeech.defaultEngine)
    }

    private fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            state.status = Speaker.SpeakerStatus.Failed
            return
        }
        onEnginesReady()
        notifyEngines()
        state.isInitialized = true
        state.status = Speaker.SpeakerStatus.Ready
        waiting.forEach(::say)
        waiting.clear()
    }

    fun setEngine(name: String?) {
        chosenEngine = name
    }

    fun removeEngine(engine: Engine) {
        engines = engines - engine
    }

    /** Lists the installed engines anew. */
    fun onEnginesReady() {
        val textToSpeech = tts.textToSpeech
        val default = textToSpeech.defaultEngine
        engines = textToSpeech.engines.map { Engine(it.name, it.label, it.name == default, textToSpeech) }
    }

    /** Tells the state which engine is the default and which voices there are. */
    fun notifyEngines() {
        state.defaultEngine = engines.firstOrNull { it.isDefault }?.label ?: tts.engineName
        state.availableVoices = tts.textToSpeech.voices.orEmpty().map { Speaker.Voice(it.name, it.locale) }
    }

    override fun voiceFor(language: Locale?): Flow<Speaker.Voice?> = state.flowOf(Speaker.State::availableVoices)
        .map { voices -> voices.firstOrNull { it.locale.language == (language ?: Locale.getDefault()).language } }

    override fun speak(text: String, language: Locale?): Boolean {
        if (!audioFocusManager.request("SpeakerImpl")) return false
        val utterance = Utterance(++lastUtterance, text, language)
        texts[utterance.id] = text
        tts.isPreparingToSpeak = true
        if (state.isInitialized) say(utterance) else waiting += utterance
        return true
    }

    /** Speaks as [speak] does, and returns once the text is spoken or stopped. */
    suspend fun speakAndWait(text: String, language: Locale?): Boolean {
        if (!speak(text, language)) return false
        val id = lastUtterance
        spokenUpTo.first { it >= id }
        return true
    }

    private fun say(utterance: Utterance) {
        tts.textToSpeech.language = utterance.language ?: Locale.getDefault()
        tts.textToSpeech.speak(utterance.text, TextToSpeech.QUEUE_ADD, null, utterance.id.toString())
    }

    override fun stop() {
        waiting.clear()
        texts.clear()
        tts.textToSpeech.stop()
        tts.isPreparingToSpeak = false
        ended(lastUtterance)
    }

    private fun ended(id: Long) {
        texts.remove(id)
        spokenUpTo.update { maxOf(it, id) }
        if (id == lastUtterance) {
            tts.isSpeaking = false
            state.isSpeaking = false
            state.currentUtterance = null
            audioFocusManager.abandon()
        }
    }
}
