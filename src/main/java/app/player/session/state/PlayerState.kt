package app.player.session.state

import app.base.FlowModel
import app.cards.CardDeck
import app.cards.PromptInversion
import app.domain.player.CardsDeckState
import app.player.session.CardDeckState
import kotlin.random.Random

/**
 * The card player: the decks it plays and the queue of their cards, spoken in turn from
 * [currentPosition]. The player screen reads the first properties, the service and its notification the others.
 */
class PlayerState(title: String, decks: List<CardDeckState>, playingCards: List<CardsDeckState>) : FlowModel() {
    var decks by flowProperty(decks)
    var currentDeck by flowProperty(decks.firstOrNull())
    var title by flowProperty(title)

    /** Set while a card is being spoken. */
    var isSpeakerBusy by flowProperty<Boolean?>(null)
    var isSpeechEnabled by flowProperty(true)

    /** Where the player is in its queue, "3/5"; null before its first card and after its last. */
    var positionText by flowProperty<Any?>(null)
    var isShowingTooltip by flowProperty(false)

    var currentPosition by flowProperty(0)
    var playingCards by flowProperty(playingCards)
    var isPlaying by flowProperty(false)

    /** Set while autoplay goes on; it ends with the queue, and the service with it. */
    var isAutoPlayEnabled by flowProperty(true)

    val cardCount: Int get() = playingCards.size

    companion object {
        /** The player of [deck]'s cards in their order, each asked by its answer as the deck's inversion says. */
        fun of(deck: CardDeck): PlayerState {
            val inversion = deck.deckInfo.inversion
            val cards = deck.getCards().map { card ->
                CardsDeckState(card, deck, inversion == PromptInversion.Invert || inversion == PromptInversion.Random && Random.nextBoolean())
            }
            return PlayerState(deck.name, listOf(CardDeckState(deck)), cards)
        }
    }
}
