/*
 * Maps the text typed in the deck-name dialog to a DeckName through globalState each time the text
 * changes, and keeps the latest result through toStateFlow on backgroundContext.
 */
package app.deckname

import app.cards.DeckName
import app.cards.GlobalState
import app.speech.backgroundContext
import app.util.toDeckName
import app.util.toStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DeckNameViewModel(
    private val dialogState: DialogState,
    private val globalState: GlobalState
) {
    /**
     * The typed-name flow is a StateFlow, so it first gives the current text and then gives only
     * values that differ from the one before.
     */
    val deckName: Flow<DeckName> = dialogState.observe(DialogState::typedName)
        .map { typedName: String -> typedName.toDeckName(globalState) }
        .toStateFlow(backgroundContext)
}
