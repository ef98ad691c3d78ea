package app.player.session

import app.domain.player.CardsDeckState
import app.entities.cardChanges
import app.player.session.state.PlayerState
import app.study.backup.Backup
import app.study.session2.Exercise

/**
 * The player's queue as the backup listener of the card editor's study session: cards written there join its
 * end, cards answered there leave what is still to come. The cards' texts are read again once the save is done.
 */
class PlayerQueue(private val playerState: PlayerState) : Backup(Queue(playerState.playingCards.map { Item(it.deck) },
    playerState.currentPosition.coerceAtMost(playerState.playingCards.size - 1))) {

    override fun onCardsAdded(cardIds: List<Long>) {
        val deck = queue.items[queue.position].deck
        playerState.playingCards += deck.getCards().filter { it.cardId in cardIds }.map { CardsDeckState(it, deck, false) }
        cardChanges.value++
    }

    override fun onCardsAnswered(records: List<Exercise.Record>) {
        val answered = records.map { it.cardId }.toSet()
        playerState.playingCards = playerState.playingCards.filterIndexed { index, item ->
            index <= playerState.currentPosition || item.card.cardId !in answered
        }
        cardChanges.value++
    }
}
