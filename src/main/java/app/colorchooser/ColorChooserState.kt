package app.colorchooser

import app.client.core.presentation.screen.decklistseditor.DeckListsEditorScreenState
import app.domain.entity.DeckList
import k3.a.f2.p
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import r3.w.w

class ColorChooserState(screenState: DeckListsEditorScreenState) {
    val selectedIndex: Flow<Int> = w.Z2(
        p(screenState.flowOf(DeckListsEditorScreenState::deckListForColorChooser))
            .flatMapLatest { it.flowOf(DeckList::color) },
        false,
        0,
        3
    )

    val colorList: Flow<List<SelectableColor>> = selectedIndex.map { selected ->
        predefinedColors.map { it: Int ->
            SelectableColor(it, it == selected)
        }
    }

    val hexColor: Flow<String> = selectedIndex.map { String.format("%06X", it and 0xFFFFFF) }
}
