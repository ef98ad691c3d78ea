package app.player

import app.base.Holder
import app.player.session.state.PlayerState
import app.playerservice.PlayerServiceController
import app.playerservice.PlayerServiceModel
import app.speech.component.SpeechComponent

/** What the player service runs on: the player's state as its notification reads it, and the controller that plays it. */
class PlayerServiceComponents(playerState: PlayerState) {
    val model = PlayerServiceModel(playerState)
    val controller = PlayerServiceController(playerState, SpeechComponent.instance.speaker)

    companion object {
        var isRunning = false

        /** The player that the player screen made last: the service plays it. */
        var playerState: PlayerState? = null

        /** The service's components, made anew for each start of it; with no player made, an empty queue that ends at once. */
        val holder = Holder { PlayerServiceComponents(playerState ?: PlayerState("", emptyList(), emptyList())) }
    }
}
