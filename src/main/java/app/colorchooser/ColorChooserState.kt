/*
 * Derives three flows from the screen state's deck list for the color chooser: the selected color,
 * the predefined colors with the selected one marked, and a six-digit hex string.
 */
package app.colorchooser

import app.client.core.presentation.screen.decklistseditor.DeckListsEditorScreenState
import app.domain.entity.DeckList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

class ColorChooserState(screenState: DeckListsEditorScreenState) {
    val selectedColor: Flow<Int> = screenState.flowOf(DeckListsEditorScreenState::deckListForColorChooser)
        .filterNotNull()
        .flatMapLatest { it.flowOf(DeckList::color) }
        .distinctUntilChanged()

    val colorList: Flow<List<SelectableColor>> = selectedColor.map { selected ->
        predefinedColors.map {
            // Any predefined entry equal to the selected color is marked as selected.
            SelectableColor(it, it == selected)
        }
    }

    /**
     * The mask drops the alpha byte, so 0xFF336699 formats as "336699".
     */
    val hexColor: Flow<String> = selectedColor.map { String.format("%06X", it and 0xFFFFFF) }
}
