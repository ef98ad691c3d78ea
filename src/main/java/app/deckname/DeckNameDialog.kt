/*
 * Runs the deck-name dialog. It looks up the deck by the id argument, seeds a DialogState with
 * that deck's name, and mirrors every edit into that state. Once the dialog is shown, it collects
 * DeckNameViewModel's verdict on the typed name, setting the field's error and enabling OK only
 * when the name is valid. OK trims the name, adds or renames the deck, and tells the parent if it
 * implements OnDecksChanged. The coroutine scope lives until onDestroy.
 */
package app.deckname

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.App
import app.cards.DeckName
import app.cards.NewDeck
import com.evverix.forgetmenot.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The deck-name dialog: names a new deck, or renames the deck given as the "deckId" argument. OK is
 * refused, and the error shown, until the name is valid.
 */
class DeckNameDialog : DialogFragment() {
    /**
     * This main-thread scope runs the validity collector and is cancelled in onDestroy, so the
     * collector stops with the fragment.
     */
    private val scope = MainScope()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val globalState = (requireActivity().application as App).globalState
        // create stores -1 when there is no deck id. If no deck matches the stored id, deck is
        // null and the dialog adds a new deck instead of renaming one.
        val deck = globalState.decks.find { it.id == requireArguments().getLong(ARG_DECK_ID) }
        val dialogState = DialogState(deck?.name ?: "")
        val editText = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_deck_name, null) as EditText
        editText.setText(dialogState.typedName)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Every edit goes into the state, which the view model watches in order to
                // revalidate.
                dialogState.typedName = s.toString()
            }
        })
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(if (deck == null) R.string.new_deck else R.string.rename_deck)
            .setView(editText)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = dialogState.typedName.trim()
                if (deck == null) globalState.addDeck(NewDeck(name)) else globalState.renameDeck(deck, name)
                (parentFragment as? OnDecksChanged)?.onDecksChanged()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // The positive button exists only after the dialog is shown, so the collector that toggles
        // it starts here.
        dialog.setOnShowListener {
            scope.launch {
                DeckNameViewModel(dialogState, globalState).deckName.collect { deckName ->
                    editText.error = when (deckName) {
                        DeckName.VALID -> null
                        DeckName.EMPTY -> getString(R.string.error_message_empty_name)
                        DeckName.OCCUPIED -> getString(R.string.error_message_occupied_name)
                    }
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = deckName == DeckName.VALID
                }
            }
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /** The screen that opened the dialog, told when a deck was added or renamed. */
    interface OnDecksChanged {
        fun onDecksChanged()
    }

    companion object {
        private const val ARG_DECK_ID = "deckId"

        /** The dialog for a new deck, or for renaming the deck with [deckId]. */
        fun create(deckId: Long?) = DeckNameDialog().apply {
            // A Bundle long cannot be null, so -1 stands in for "no deck".
            arguments = Bundle().apply { putLong(ARG_DECK_ID, deckId ?: -1L) }
        }
    }
}
