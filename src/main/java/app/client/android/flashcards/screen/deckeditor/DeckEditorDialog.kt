/*
 * Shows one deck's seven options and hands their clicks to a controller that the parent deck list
 * builds for that deck. The dialog must be shown as a child of a DeckListFragment and made through
 * create, since onCreateView casts parentFragment and reads the deck id with requireArguments.
 * Each option view gets an ExerciseClickListener built from its position plus two and this dialog.
 * The controller field is filled in before those listeners are attached.
 */
package app.client.android.flashcards.screen.deckeditor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.android.flashcards.screen.decklist.DeckListFragment
import com.evverix.forgetmenot.R
import unnamed.ExerciseClickListener

/**
 * One event per option in the dialog, in the order of OPTIONS. DeckListFragment's
 * deckOptionsController decides what each one does.
 */
sealed class DeckEditorDialogEvent {
    object FirstOptionClicked : DeckEditorDialogEvent()
    object SecondOptionClicked : DeckEditorDialogEvent()
    object ThirdOptionClicked : DeckEditorDialogEvent()
    object FourthOptionClicked : DeckEditorDialogEvent()
    object FifthOptionClicked : DeckEditorDialogEvent()
    object SixthOptionClicked : DeckEditorDialogEvent()
    object SeventhOptionClicked : DeckEditorDialogEvent()
}

/**
 * The options of one deck, opened from its row in the deck list, which handles the choice.
 */
class DeckEditorDialog : DialogFragment() {
    /**
     * This stays null until onCreateView asks the parent for it.
     */
    @JvmField
    var controller: ExerciseEventHandlerBase<DeckEditorDialogEvent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The deck id comes from the arguments that create stores. Without them requireArguments
        // throws.
        controller = (parentFragment as DeckListFragment).deckOptionsController(requireArguments().getLong(ARG_DECK_ID))
        val view = inflater.inflate(R.layout.dialog_deck_options, container, false)
        // The index is shifted by two, so the first option passes 2 and the seventh passes 8.
        OPTIONS.forEachIndexed { index, id -> view.findViewById<View>(id).setOnClickListener(ExerciseClickListener(index + 2, this)) }
        return view
    }

    companion object {
        private const val ARG_DECK_ID = "deckId"
        private val OPTIONS = intArrayOf(R.id.startExerciseOption, R.id.autoplayOption, R.id.editCardsOption,
            R.id.renameDeckOption, R.id.mergeDeckOption, R.id.deckListsOption, R.id.removeDeckOption)

        /**
         * This is the only place that stores ARG_DECK_ID, which onCreateView needs.
         */
        fun create(deckId: Long) = DeckEditorDialog().apply { arguments = Bundle().apply { putLong(ARG_DECK_ID, deckId) } }
    }
}
