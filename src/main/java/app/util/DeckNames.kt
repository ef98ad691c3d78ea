package app.util

import app.cards.DeckName
import app.cards.GlobalState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/** Empty when blank, occupied when a deck already has the name, else valid. */
fun String.toDeckName(globalState: GlobalState): DeckName = when {
    isBlank() -> DeckName.EMPTY
    globalState.decks.any { it.name == trim() } -> DeckName.OCCUPIED
    else -> DeckName.VALID
}

/** The flow's changes of value, worked out in [context]. */
fun <T> Flow<T>.toStateFlow(context: CoroutineContext): Flow<T> = distinctUntilChanged().flowOn(context)
