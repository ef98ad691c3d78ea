package app.playerservice

import app.cards.pronunciation
import app.cards.settings
import app.cards.sides
import app.player.session.state.PlayerState
import app.speech.SpeakerImpl
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/** What the notification's buttons, and the player screen's, ask of the player. */
sealed class PlayerEvent {
    object Resume : PlayerEvent()
    object Pause : PlayerEvent()
}

/** Plays the player's queue through the speaker, as the service runs it. */
class PlayerServiceController(private val playerState: PlayerState, private val speaker: SpeakerImpl) {
    /** What the service is to do. */
    sealed class Command {
        object CannotGetAudioFocus : Command()
    }

    /**
     * Plays the queue while it is collected: while the player plays, each card's question, then its answer,
     * each in its language; then the next card. A pause stops the speech, and the card is played again on
     * resume. Refused audio focus pauses and is told. The end of the queue ends autoplay.
     */
    fun commands(): Flow<Command> = flow {
        try {
            while (true) {
                playerState.flowOf(PlayerState::isPlaying).first { it }
                val position = playerState.currentPosition
                val item = playerState.playingCards.getOrNull(position) ?: break
                val deckState = playerState.currentDeck
                deckState?.isInverted = item.isInverted
                deckState?.progress?.currentCardId = item.card.cardId
                playerState.positionText = "${position + 1}/${playerState.playingCards.size}"
                val (question, answer) = item.deck.settings.pronunciation.sides(item.card, item.isInverted)
                deckState?.isPlayerPaused = false
                playerState.isSpeakerBusy = true
                if (speak(question.text, question.language)) {
                    deckState?.isPlayerPaused = true
                    if (speak(answer.text, answer.language)) {
                        playerState.currentPosition = position + 1
                        deckState?.progress?.playedCardCount = position + 1
                    }
                }
                playerState.isSpeakerBusy = false
            }
        } finally {
            speaker.stop()
        }
        playerState.currentDeck?.progress?.hasCardsLeft = false
        playerState.isPlaying = false
        playerState.positionText = null
        playerState.isAutoPlayEnabled = false
    }

    /** Speaks [text] while the player plays; false when it was paused or the audio focus was refused. */
    private suspend fun FlowCollector<Command>.speak(text: String, language: Locale?): Boolean {
        if (!playerState.isPlaying) return false
        if (speaker.speakAndWait(text, language)) return playerState.isPlaying
        playerState.isPlaying = false
        emit(Command.CannotGetAudioFocus)
        return false
    }

    fun handle(event: PlayerEvent) {
        when (event) {
            PlayerEvent.Resume -> {
                if (playerState.currentPosition >= playerState.playingCards.size) {
                    // a queue played to its end plays again from its start
                    playerState.currentPosition = 0
                    playerState.currentDeck?.progress?.apply { playedCardCount = 0; hasCardsLeft = true }
                }
                playerState.isAutoPlayEnabled = true
                playerState.isPlaying = true
            }
            PlayerEvent.Pause -> {
                playerState.isPlaying = false
                speaker.stop()
            }
        }
    }
}
