/*
 * Shows and edits pronunciation settings: a back button, an offline-pronunciation switch stored in
 * private SharedPreferences, a line count of a bundled offline index, the system TTS engine name
 * with live Spanish voice status, and a button that speaks a Spanish test word. All wiring happens
 * in onViewCreated, using the speech service from SpeechComponent's shared instance. The index
 * count and the voice status run as coroutines in the view's coroutine scope, and each writes into
 * its TextView when its result arrives.
 */
package com.evverix.forgetmenot.presentation.screen.pronunciationsettings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView
import app.speech.SpeechService.Status
import app.ui.ids.screen.common.base.BaseFragment
import app.speech.component.SpeechComponent
import com.google.android.material.button.MaterialButton
import com.evverix.forgetmenot.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class PronunciationSettingsFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_pronunciation_settings,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val speechService = SpeechComponent.instance.speechService

        view.findViewById<ImageButton>(R.id.backButton)
            .setOnClickListener { requireActivity().onBackPressed() }
        val prefs: SharedPreferences =
            requireContext().getSharedPreferences("pronunciation_prefs", Context.MODE_PRIVATE)
        view.findViewById<Switch>(R.id.offlinePronunciationSwitch).apply {
            // Defaults to true when nothing is stored yet, so the switch starts on for a fresh
            // install.
            isChecked = prefs.getBoolean(KEY_OFFLINE_ENABLED, true)
            // Each toggle is written at once; apply() saves in the background without blocking the
            // click.
            setOnCheckedChangeListener { _, isChecked ->
                prefs.edit().putBoolean(KEY_OFFLINE_ENABLED, isChecked).apply()
            }

        }
        viewCoroutineScope!!.launch {
            // Number of lines in the bundled offline pronunciation index
            val lineCount = withContext(Dispatchers.IO) {
                // Any failure to open or read the asset gives 0, which the text below treats the
                // same as an empty file.
                try {
                    // useLines closes the reader after counting, so a three-line index yields 3.
                    requireContext().assets.open("pronunciation/index.txt")
                        .bufferedReader()
                        .useLines { it.count() }
                } catch (e: Exception) {
                    0
                }
            }
            view.findViewById<TextView>(R.id.offlineLibraryStatusTextView).text =
                if (lineCount > 0) {
                    getString(R.string.text_offline_library_status, lineCount)
                } else {
                    getString(R.string.text_offline_library_missing)
                }
        }

        val ttsEngine = speechService.systemTts.engineName()
        // This first text ends at the status prefix with no status; the collector below rewrites
        // the whole text each time the flow emits.
        view.findViewById<TextView>(R.id.systemTtsStatusTextView).text =
            getString(R.string.text_system_tts_engine, ttsEngine ?: getString(R.string.text_unknown)) +
                    "\n" +
                    getString(R.string.text_system_spanish_status_prefix)
        val voiceFlow = speechService.voiceStatus(Locale("es"))
        viewCoroutineScope?.launch {
            voiceFlow.collect { status ->
                if (!isActive) return@collect
                val statusText = when (status) {
                    Status.AVAILABLE -> getString(R.string.text_spanish_voice_available)
                    Status.UNAVAILABLE, Status.UNSUPPORTED -> getString(R.string.text_spanish_voice_missing)
                    // A null status falls back to the same unknown text used for a missing engine
                    // name.
                    null -> getString(R.string.text_unknown)
                }
                view.findViewById<TextView>(R.id.systemTtsStatusTextView).text =
                    getString(
                        R.string.text_system_tts_engine,
                        ttsEngine ?: getString(R.string.text_unknown)
                    ) +
                            "\n" +
                            getString(R.string.text_system_spanish_status_prefix) + " " + statusText
            }
        }

        view.findViewById<MaterialButton>(R.id.testPronunciationButton).setOnClickListener {
            // Uses the same Spanish locale that the voice status above is queried for.
            speechService.speak("hola", Locale("es"))
        }
    }

    companion object {
        /**
         * One key is shared by the read and the write of the switch, so both always refer to the
         * same stored value.
         */
        private const val KEY_OFFLINE_ENABLED = "offline_pronunciation_enabled"
    }
}
