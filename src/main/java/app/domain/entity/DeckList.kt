package app.domain.entity

import app.base.FlowModel

/** A deck list as the deck lists editor shows it: one of the app's Tags. */
class DeckList(val id: Long, name: String, color: Int, val deckIds: Set<Long>) : FlowModel() {
    var name: String by flowProperty(name)
    var color: Int by flowProperty(color)
}
