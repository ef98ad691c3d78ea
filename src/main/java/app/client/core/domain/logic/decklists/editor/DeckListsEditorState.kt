package app.client.core.domain.logic.decklists.editor

import app.cards.Tag
import app.domain.entity.DeckList

/**
 * The deck lists being edited, and the decks that a new deck list starts with.
 */
class DeckListsEditorState(val deckLists: MutableList<DeckList>, val newDeckListDeckIds: Set<Long>) {
    class Factory {
        fun create(tags: Collection<Tag>, deckIds: Set<Long>) = DeckListsEditorState(
            tags.map { DeckList(it.tagId, it.getName(), it.getColor(), it.getDeckIds()) }.toMutableList(), deckIds)
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
