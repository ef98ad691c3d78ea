/*
 * Runs player playback as a started, unbound service driven by components from a shared holder.
 * The running flag and the holder are reset when an instance is constructed and again when it is
 * destroyed. onCreate loads the components in a coroutine, attaches observers to the model's
 * fields and routes controller commands to executeCommand. Start intents with the notification's
 * resume or pause actions are forwarded to the controller as events.
 */
package com.evverix.forgetmenot.presentation.screen.player.service

import android.content.Intent
import android.os.IBinder
import android.os.PowerManager
import android.widget.Toast
import app.observers.ModelObserver
import app.player.PlayerServiceComponents
import app.playerservice.AutoPlayObserver
import app.playerservice.PlayerEvent
import app.playerservice.PlayerNotificationBuilder
import app.playerservice.PlayerServiceController.Command
import app.playerservice.PlayerServiceController.Command.CannotGetAudioFocus
import app.playerservice.PlayerServiceModel
import app.playerservice.PlayingObserver
import app.speech.base.BaseService
import com.evverix.forgetmenot.R
import kotlinx.coroutines.launch

class PlayerService : BaseService() {

    lateinit var notificationBuilder: PlayerNotificationBuilder
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Lazy so the Toast is built only on the first audio focus failure, when applicationContext is
     * available, and the same instance is reused afterwards.
     */
    private val audioFocusToast: Toast by lazy {
        Toast.makeText(
            applicationContext,
            R.string.error_message_cannot_get_audio_focus,
            Toast.LENGTH_SHORT
        )
    }

    /**
     * Runs at construction, before onCreate, so components left from an earlier instance are
     * discarded before onCreate loads them.
     */
    init {
        PlayerServiceComponents.isRunning = true
        PlayerServiceComponents.holder.reset()
    }

    private fun executeCommand(command: Command) {
        when (command) {
            CannotGetAudioFocus -> audioFocusToast.show()
        }
    }

    private fun subscribeToController(model: PlayerServiceModel) {
        model.cardPosition.observe(ModelObserver(0, this))
        model.currentCard.observe(ModelObserver(1, this))
        model.isPlaying.observe(PlayingObserver(model, this))
        model.isAutoPlayEnabled.observe(AutoPlayObserver(this))
    }

    override fun onCreate() {
        super.onCreate()

        notificationBuilder = PlayerNotificationBuilder(this)

        coroutineScope.launch {
            // When load returns null, no observers are attached and commands are never observed.
            PlayerServiceComponents.holder.load()?.let { components ->
                subscribeToController(components.model)
                components.controller.commands()
                    .observe(onChanged = this@PlayerService::executeCommand)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Loads the components again for each start command; a null intent or an unknown action
        // does nothing after loading.
        coroutineScope.launch {
            val controller =
                (PlayerServiceComponents.holder.load() ?: return@launch).controller
            when (intent?.action) {
                PlayerNotificationBuilder.ACTION_RESUME -> controller.handle(PlayerEvent.Resume)
                PlayerNotificationBuilder.ACTION_PAUSE -> controller.handle(PlayerEvent.Pause)
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleared here so the next instance starts with a fresh holder.
        PlayerServiceComponents.isRunning = false
        PlayerServiceComponents.holder.reset()
        // Checked with isHeld because releasing a reference-counted lock that is not held throws.
        wakeLock?.apply { if (isHeld) release() }
    }
}
