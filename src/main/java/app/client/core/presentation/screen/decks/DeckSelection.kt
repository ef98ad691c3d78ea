package app.client.core.presentation.screen.decks

import app.cards.Tag

/** The deck lists there are, and the decks chosen on the deck list. */
class DeckSelection(@JvmField val deckLists: Collection<Tag>, private val decks: Set<Long>) {
    fun selectedDecks(): List<Long> = decks.toList()
}
