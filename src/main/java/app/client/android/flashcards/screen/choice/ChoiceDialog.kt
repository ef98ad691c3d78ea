/*
 * Asks whether the cards whose ids come in the "cardIds" argument are moved or copied, then opens
 * the deck list as a chooser carrying those ids and the chosen action's name. The controller is
 * rebuilt in each onCreateView and turns the dialog's option events into that chooser call. create
 * supplies the argument that onCreateView requires.
 */
package app.client.android.flashcards.screen.choice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.android.flashcards.screen.decklist.DeckListFragment
import app.screen.deckeditor.OpenDeckEditor
import com.evverix.forgetmenot.R
import unnamed.DeckCopyMoveFactory
import unnamed.DialogClickListener

/**
 * The first five stand for option positions 0 to 4 in the choice panel; the two dialog events
 * belong to the move-or-copy dialog.
 */
sealed class ChoiceEvent {
    object FirstOptionClicked : ChoiceEvent()
    object SecondOptionClicked : ChoiceEvent()
    object ThirdOptionClicked : ChoiceEvent()
    object FourthOptionClicked : ChoiceEvent()
    object FifthOptionClicked : ChoiceEvent()
    object DialogFirstOptionClicked : ChoiceEvent()
    object DialogSecondOptionClicked : ChoiceEvent()
}

/**
 * Move or copy the cards given as the "cardIds" argument: either choice opens the deck chooser, where
 * the deck to move or copy them to is picked.
 */
class ChoiceDialog : DialogFragment() {
    @JvmField
    var controller: ExerciseEventHandlerBase<ChoiceEvent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws when the arguments lack the id array, so the dialog must be built through create.
        val cardIds = requireArguments().getLongArray(DeckListFragment.ARG_CARD_IDS)!!
        controller = object : ExerciseEventHandlerBase<ChoiceEvent>() {
            override fun onEvent(event: ChoiceEvent) {
                // Only DialogFirstOptionClicked means moving; every other event, the panel's
                // option events included, means copying.
                val factory = if (event == ChoiceEvent.DialogFirstOptionClicked) DeckCopyMoveFactory.TO_MOVE_CARDS else DeckCopyMoveFactory.TO_COPY_CARDS
                val command = factory.invoke() as OpenDeckEditor
                DeckListFragment.openChooser(requireParentFragment().parentFragmentManager, Bundle().apply {
                    putLongArray(DeckListFragment.ARG_CARD_IDS, cardIds)
                    putString(DeckListFragment.ARG_ACTION, command.screenState.action.name)
                })
            }
        }
        val view = inflater.inflate(R.layout.dialog_choice, container, false)
        view.findViewById<TextView>(R.id.titleTextView).text =
            resources.getQuantityString(R.plurals.move_or_copy_cards, cardIds.size, cardIds.size)
        view.findViewById<View>(R.id.firstOption).setOnClickListener(DialogClickListener(2, this))
        view.findViewById<View>(R.id.secondOption).setOnClickListener(DialogClickListener(3, this))
        return view
    }

    companion object {
        fun create(cardIds: LongArray) = ChoiceDialog().apply {
            arguments = Bundle().apply { putLongArray(DeckListFragment.ARG_CARD_IDS, cardIds) }
        }
    }
}
