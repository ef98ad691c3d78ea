/*
 * Finds the fragment's deck in the global state. On backgroundContext it then reads every interval
 * from the database and keeps those of the interval scheme in the deck's exercise preference. It
 * hands them to the fragment's adapter back on the calling context.
 */
package app.screen.exampleexercise

import app.App
import app.speech.backgroundContext
import com.evverix.forgetmenot.presentation.screen.exampleexercise.ExampleExerciseFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Loads the deck's intervals into the intervals popup. The Continuation parameter is always null. */
class IntervalsUpdater(private val fragment: ExampleExerciseFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val globalState = App.instance.globalState
        // first throws NoSuchElementException when no deck has fragment.deckId.
        val deck = globalState.decks.first { it.id == fragment.deckId }
        val intervals = withContext(backgroundContext) {
            val schemeId = globalState.exercisePreference(deck).intervalSchemeId
            globalState.database.intervalQueries.selectAll().executeAsList().filter { it.intervalSchemeId == schemeId }
        }
        fragment.intervalsAdapter?.items = intervals
    }
}
