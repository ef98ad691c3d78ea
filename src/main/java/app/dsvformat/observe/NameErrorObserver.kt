/*
 * Shows the deck name check on the format name field by collecting DeckName states and turning
 * each into an error message from string resources, or into no error; values that arrive after the
 * calling scope stops being active are skipped.
 */
package app.dsvformat.observe

import android.widget.EditText
import app.cards.DeckName
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.dsvformat.DsvFormatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

/**
 * Suspends until nameFlow completes. Each state overwrites the field's error, and VALID sets null,
 * which clears it.
 */
suspend fun CoroutineScope.NameErrorObserver(
    nameFlow: Flow<DeckName>,
    fragment: DsvFormatFragment
) {
    nameFlow.collect { deckName: DeckName ->
        if (!isActive) return@collect
        // requireView throws if the fragment has no view, and that exception ends collection.
        fragment.requireView()
            .findViewById<EditText>(R.id.formatNameEditText)
            .error = when (deckName) {
            DeckName.VALID -> null
            DeckName.EMPTY -> fragment.getString(R.string.error_message_empty_name)
            DeckName.OCCUPIED -> fragment.getString(R.string.error_message_occupied_name)
        }
    }
}
