package app.player.session

import app.base.FlowModel
import app.cards.Deck

/** A deck that the player plays: how far it is, and how its current card is spoken. */
class CardDeckState(val deck: Deck) : FlowModel() {
    val progress = DeckProgress()

    /** Set once the current card's question is spoken: the player waits for, then speaks, its answer. */
    var isPlayerPaused by flowProperty(false)

    /** Whether the current card is asked by its answer. */
    var isInverted by flowProperty(false)
}

/** How far the player is in a deck's cards. */
class DeckProgress : FlowModel() {
    /** How many cards are played. */
    var playedCardCount by flowProperty(0)

    /** The id of the card being played; null before the first. */
    var currentCardId by flowProperty<Long?>(null)

    /** Whether cards are left to play. */
    var hasCardsLeft by flowProperty(true)
}
