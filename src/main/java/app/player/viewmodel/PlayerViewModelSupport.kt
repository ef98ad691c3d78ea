package app.player.viewmodel

import app.cards.GlobalState
import kotlinx.coroutines.flow.Flow

/**
 * The flow for the several collectors that the player screen gives it. Each runs it on its own: the flows
 * shared so read models that hold their values, so this needs no scope of its own.
 */
fun <T> Flow<T>.share(): Flow<T> = this

/** How many decks the app has: the player's message is read again when it changes. */
val GlobalState.deckCount: Int get() = decks.size
