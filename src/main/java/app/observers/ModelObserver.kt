package app.observers

import com.evverix.forgetmenot.presentation.screen.player.service.PlayerService

/** Puts a text of the player service's model into its notification: [id] 0 the card position, 1 the card. */
class ModelObserver(private val id: Int, private val service: PlayerService) : (String?) -> Unit {
    override fun invoke(text: String?) {
        with(service.notificationBuilder) {
            if (id == 0) cardPosition = text else currentCard = text.orEmpty()
            show()
        }
    }
}
