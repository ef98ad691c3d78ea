/*
 * Confirms removing decks for a DeckListFragment parent. The message states how many decks are
 * selected, and the handler it installs removes them.
 */
package app.screen.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.client.android.flashcards.screen.decklist.DeckListFragment
import app.common.EventHandler
import com.evverix.forgetmenot.R
import unnamed.ExerciseClickListener

sealed class MainEvent {
    object Confirmed : MainEvent()
}

/**
 * Asks to confirm removing the selected decks; the deck list removes them.
 */
class MainOptionsDialog : DialogFragment() {
    @JvmField
    var eventHandler: EventHandler<MainEvent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog must be shown as a child of DeckListFragment, or this cast throws.
        val deckList = parentFragment as DeckListFragment
        // Set here, this replaces any handler assigned from outside, and it removes the decks
        // whatever event it receives.
        eventHandler = EventHandler { deckList.removeSelectedDecks() }
        val view = inflater.inflate(R.layout.dialog_confirm, container, false)
        // The deck list's controller must be set, or !! throws.
        val count = deckList.controller!!.selection.value.size
        view.findViewById<TextView>(R.id.messageTextView).text =
            resources.getQuantityString(R.plurals.remove_decks_question, count, count)
        // Here the confirm button gets index 0 and the other button 1.
        view.findViewById<View>(R.id.confirmButton).setOnClickListener(ExerciseClickListener(0, this))
        view.findViewById<View>(R.id.otherButton).setOnClickListener(ExerciseClickListener(1, this))
        return view
    }
}
