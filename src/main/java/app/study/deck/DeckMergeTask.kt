package app.study.deck

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Keeps a merge into an existing deck undoable until the merger's timeout has passed.
 */
class DeckMergeTask(private val merger: DeckMerger, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(merger.timeoutMillis)
        merger.undoAction = null
    }
}

/**
 * Keeps a merge into a new deck undoable until the merger's timeout has passed.
 */
class DeckDeleteTask(private val merger: DeckMerger, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(merger.timeoutMillis)
        merger.undoAction = null
    }
}
