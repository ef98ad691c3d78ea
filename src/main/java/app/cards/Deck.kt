package app.cards

/** A deck, as the card player reads it. */
typealias Deck = CardDeck

/** A deck's settings. */
typealias DeckSettings = DeckInfo

val CardDeck.settings: DeckSettings get() = deckInfo

/**
 * A deck's cards as a list shows them: each by its id and its question; no group while the deck has none.
 * The player reads it as `contents.currentGroup`, the card editor as `properties.cardsGroup`.
 */
class DeckContents(deck: CardDeck) {
    class Item(val id: Long, val text: String) {
        val name: String get() = text
    }

    class Group(val items: List<Item>)

    val currentGroup = deck.getCards().takeIf { it.isNotEmpty() }?.let { cards -> Group(cards.map { Item(it.cardId, it.getQuestion()) }) }
    val cardsGroup: Group? get() = currentGroup
}

val CardDeck.contents get() = DeckContents(this)
