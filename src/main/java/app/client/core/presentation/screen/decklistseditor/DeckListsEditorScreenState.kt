package app.client.core.presentation.screen.decklistseditor

import app.base.FlowModel
import app.client.core.domain.logic.decklists.editor.DeckListsEditorState
import app.domain.entity.DeckList

/**
 * The deck lists editor's screen: whether it opened to make a new deck list, and the deck list whose
 * colour is being chosen, if any.
 */
class DeckListsEditorScreenState(val isForCreation: Boolean, deckListForColorChooser: DeckList? = null) : FlowModel() {
    /** Takes a defaults mask as its last argument; the mask is ignored and both values are used as given. */
    constructor(isForCreation: Boolean, deckListForColorChooser: DeckList?, defaults: Int) :
            this(isForCreation, deckListForColorChooser)

    var deckListForColorChooser: DeckList? by flowProperty(deckListForColorChooser)
}

class DeckListsEditorStateHolder(val state: DeckListsEditorState, val screenState: DeckListsEditorScreenState)
