package app.domain.player

import app.base.FlowModel
import app.cards.CardDeck
import app.entities.Card

/** A card in the player's queue, with its deck; an inverted card is asked by its answer. */
class CardsDeckState(val card: Card, val deck: CardDeck, isInverted: Boolean) : FlowModel() {
    var isInverted by flowProperty(isInverted)
}
