package app.colorchooser

import app.base.Holder
import app.client.core.presentation.screen.decklistseditor.DeckListsEditorStateHolder

/** What the deck lists editor works on, from its opening until it closes. */
class DeckListsEditorDiScope(val stateHolder: DeckListsEditorStateHolder) {
    val colorChooserState = ColorChooserState(stateHolder.screenState)

    companion object {
        /** Makes the state for the next opening of the editor (a DeckListsEditorStateFactory). */
        var stateFactory: (() -> Any?)? = null

        val manager = Holder { DeckListsEditorDiScope(stateFactory!!() as DeckListsEditorStateHolder) }
    }
}

data class SelectableColor(val color: Int, val isSelected: Boolean)

/** The colours offered for a deck list; any other can be typed as hex. */
val predefinedColors: List<Int> = listOf(0xE53935, 0xFB8C00, 0xFDD835, 0x43A047, 0x00ACC1, 0x1E88E5, 0x8E24AA, 0x757575)
