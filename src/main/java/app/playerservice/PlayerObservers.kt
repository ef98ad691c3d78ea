package app.playerservice

import com.evverix.forgetmenot.presentation.screen.player.service.PlayerService

/** Shows in the notification whether the player plays, with the button that pauses or resumes it. */
class PlayingObserver(val model: PlayerServiceModel, private val service: PlayerService) : (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean) {
        service.notificationBuilder.isPlaying = isPlaying
        service.notificationBuilder.show()
    }
}

/** Stops the service once autoplay ends. */
class AutoPlayObserver(private val service: PlayerService) : (Boolean) -> Unit {
    override fun invoke(isAutoPlayEnabled: Boolean) {
        if (!isAutoPlayEnabled) service.stopSelf()
    }
}
