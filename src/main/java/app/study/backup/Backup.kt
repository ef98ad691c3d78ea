package app.study.backup

import app.cards.CardDeck
import app.study.session2.Exercise

/**
 * The second listener a study session tells of the cards it adds and answers: one that keeps its own
 * queue of cards, each with its deck. The card player's queue is one.
 */
abstract class Backup(@JvmField val queue: Queue) {
    class Queue(val items: List<Item>, val position: Int)

    class Item(val deck: CardDeck)

    abstract fun onCardsAdded(cardIds: List<Long>)

    abstract fun onCardsAnswered(records: List<Exercise.Record>)
}
