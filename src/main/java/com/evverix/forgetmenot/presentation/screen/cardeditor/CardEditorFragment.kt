/*
 * Edits the cards of a study session and saves them. onViewCreated chooses one of three session
 * kinds from the target fragment and the arguments, and wraps the session in a
 * CardEditorViewModel. The view model's flows then drive the text fields, the grade label, the
 * card list and the add and delete buttons. Every user action goes through edit, which changes the
 * session and then bumps the shared sessionChanges counter. The back handler is added at the end
 * of onViewCreated and removed both in leave and in onDestroyView. While there are pending
 * changes, it routes Back through the confirmation dialog, whose answers arrive in
 * confirmationController.
 */
package com.evverix.forgetmenot.presentation.screen.cardeditor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.App
import app.cards.ExerciseCardModel
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.exercise.card.ExerciseFragment
import app.model.Entity
import app.player.session.PlayerQueue
import app.client.android.flashcards.screen.confirmation.ConfirmationDialog
import app.client.android.flashcards.screen.confirmation.ConfirmationEvent
import app.cardeditor.viewmodel.CardEditorViewModel
import app.cardeditor.viewmodel.sessionChanges
import app.screen.editor.text.TextEvent
import app.screen.editor.text.TextInputFragment
import app.study.session.CardEntry
import app.study.session.DeckReviewAction
import app.study.session.SessionResult
import app.study.session.SessionState
import app.study.session.StudySession
import app.study.session.StudyState
import app.ui.ids.screen.common.base.BaseFragment
import app.ui.property.CardListItem
import app.settings.OptionAdapter
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.common.mainactivity.MainActivity
import com.evverix.forgetmenot.presentation.screen.player.PlayerFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The card editor over a study session: the user goes through its cards, changes a card's question
 * and answer, adds a card on the blank spare entry, deletes one, and saves; leaving with unsaved
 * changes asks first. From the deck options the session is the review of one deck; from the exercise
 * it is a study session on the exercise's current card, which the exercise hears of; from the card player, one on
 * the card being played, which the player's queue hears of.
 */
class CardEditorFragment : BaseFragment(), ConfirmationDialog.Host {
    /**
     * Set once in onViewCreated, before the back handler is added. The handler and edit both read
     * it, so neither may run before the view is created.
     */
    private lateinit var session: StudyState
    private lateinit var viewModel: CardEditorViewModel

    /**
     * Returning false lets the activity's own back handling proceed. Returning true consumes Back
     * and shows the dialog instead.
     */
    private val backHandler = object : MainActivity.BackHandler {
        override fun onBackPressed(): Boolean {
            if (!session.hasPendingChanges()) return false
            ConfirmationDialog().show(childFragmentManager, null)
            return true
        }
    }

    /**
     * Single-choice list of the session's cards. A click selects the entry whose card id equals
     * the clicked item's id, by setting state.index to that entry's position.
     */
    private val cardList = OptionAdapter<CardListItem>(android.R.layout.simple_list_item_single_choice, { it.text },
        { it.isSelected }) { item -> edit { state.index = state.cards.indexOfFirst { it.card.cardId == item.id } } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_card_editor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val globalState = App.instance.globalState
        val deck = globalState.decks.first { it.id == requireArguments().getLong(ARG_DECK_ID) }
        // The target fragment picks the mode: a PlayerFragment gives player state, an
        // ExerciseFragment gives the exercise, and any other target leaves both null.
        val exercise = (targetFragment as? ExerciseFragment)?.exercise
        val player = (targetFragment as? PlayerFragment)?.playerState
        // Start position of ARG_CARD_ID among the deck's cards. With the default id -1, or an id
        // not in the deck, indexOfFirst gives -1, and coerceAtLeast turns it into 0.
        val first = deck.getCards().indexOfFirst { it.cardId == requireArguments().getLong(ARG_CARD_ID) }.coerceAtLeast(0)
        // The player and exercise modes hold a single entry at index 0, so first matters only for
        // the player's card and the deck review. The review gives an empty deck one blank card, so
        // it always has an entry to edit.
        session = if (player != null) StudySession(SessionState(listOf(CardEntry(deck.getCards()[first], deck, null, null, false, 0, 60)), 0),
            globalState, null, PlayerQueue(player), 4)
        else if (exercise == null) DeckReviewAction(deck, false, SessionState(deck.getCards()
            .ifEmpty { listOf(ExerciseCardModel(Entity.newId(), "", "", 0, false, 0, null, false, "", false)) }
            .map { CardEntry(it, deck, null, null, false, 0, 60) }, first), globalState)
        else StudySession(SessionState(listOf(CardEntry(exercise.current!!.source.card, deck, null, null, false, 0, 60)), 0),
            globalState, exercise, null, 8)
        viewModel = CardEditorViewModel(session)
        val textInput = TextInputFragment()
        // commitNow attaches the text input at once, so it exists before its handler is set and
        // before the collectors below call textInput.show.
        childFragmentManager.beginTransaction().replace(R.id.textInputContainer, textInput).commitNow()
        textInput.eventHandler = object : ExerciseEventHandlerBase<TextEvent>() {
            override fun onEvent(event: TextEvent) = edit {
                when (event) {
                    is TextEvent.FirstTextChanged -> setQuestion(event.text)
                    is TextEvent.SecondTextChanged -> setAnswer(event.text)
                }
            }
        }
        view.findViewById<RecyclerView>(R.id.cardListRecycler).adapter = cardList
        // Goes through the activity's back handling, so backHandler's unsaved-changes check
        // applies to this button too.
        view.findViewById<View>(R.id.backButton).setOnClickListener { requireActivity().onBackPressed() }
        view.findViewById<View>(R.id.saveButton).setOnClickListener { save() }
        // Previous and Next keep index within 0..size-1. On the first or last card they change
        // nothing but still bump sessionChanges.
        view.findViewById<View>(R.id.previousButton).setOnClickListener { edit { if (state.index > 0) state.index-- } }
        view.findViewById<View>(R.id.nextButton).setOnClickListener { edit { if (state.index < state.cards.size - 1) state.index++ } }
        view.findViewById<View>(R.id.addCardButton).setOnClickListener { edit { addCard() } }
        view.findViewById<View>(R.id.deleteCardButton).setOnClickListener { edit { deleteCard() } }
        // With no current entry, both fields get empty text and the third argument is false.
        show(viewModel.currentEntry) { entry ->
            textInput.show(entry?.question.orEmpty(), entry?.answer.orEmpty(), entry != null)
        }
        // A null grade clears the label rather than formatting it.
        show(viewModel.cardLabel) { grade ->
            view.findViewById<TextView>(R.id.cardLabelTextView).text = grade?.let { getString(R.string.grade_of_card, it) }
        }
        show(viewModel.cardListItems) { cardList.submitList(it.orEmpty()) }
        // canAddCard may be null here; comparing with true treats null as disabled.
        show(viewModel.canAddCard) { view.findViewById<View>(R.id.addCardButton).isEnabled = it == true }
        show(viewModel.canDeleteCard) { view.findViewById<View>(R.id.deleteCardButton).isEnabled = it }
        (requireActivity() as MainActivity).addBackHandler(backHandler)
    }

    /**
     * Each collector runs in the view's coroutine scope. The !! throws if that scope is absent.
     */
    private fun <T> show(flow: Flow<T>, action: (T) -> Unit) {
        viewCoroutineScope!!.launch { flow.collect(action) }
    }

    /** Changes the session, then lets the views read it again. */
    private fun edit(change: StudyState.() -> Unit) {
        // The session is changed first, so that by the time the counter moves, readers see the new
        // state.
        session.change()
        sessionChanges.value++
    }

    /** Saves the changes and leaves; cards with one side only are named instead, and nothing is saved. */
    private fun save() {
        // A ReviewResultList names the cards that have only one side. Their 0-based indices are
        // shown 1-based: [0, 2] becomes "1, 3". The editor then jumps to the first of them and
        // stays open.
        val result = session.applyChanges()
        if (result is SessionResult.ReviewResultList) {
            val numbers = result.indices.joinToString { (it + 1).toString() }
            Toast.makeText(requireContext(), getString(R.string.partial_cards, numbers), Toast.LENGTH_LONG).show()
            edit { state.index = result.indices.first() }
        } else {
            leave()
        }
    }

    /**
     * The handler is removed before popping, so that leaving is not intercepted again by the
     * unsaved-changes check.
     */
    private fun leave() {
        (requireActivity() as MainActivity).removeBackHandler(backHandler)
        parentFragmentManager.popBackStack()
    }

    /**
     * Confirm saves, which may keep the screen open if some cards are partial; Neutral leaves and
     * drops the changes.
     */
    override fun confirmationController() = object : ExerciseEventHandlerBase<ConfirmationEvent>() {
        override fun onEvent(event: ConfirmationEvent) = when (event) {
            ConfirmationEvent.ConfirmClicked -> save()
            ConfirmationEvent.NeutralClicked -> leave()
        }
    }

    /**
     * Also removes the handler when the view goes away by any path other than leave.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).removeBackHandler(backHandler)
    }

    companion object {
        const val ARG_DECK_ID = "deckId"
        const val ARG_CARD_ID = "cardId"

        /** The editor of the deck with [deckId], at its card with [cardId] or else at its first card. */
        fun create(deckId: Long, cardId: Long = -1) = CardEditorFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_DECK_ID, deckId)
                putLong(ARG_CARD_ID, cardId)
            }
        }

        /** The editor of the card that [player] plays, which its queue hears of. */
        fun create(player: PlayerFragment): CardEditorFragment {
            // The player must have state. currentPosition is capped at the last index: with 5
            // cards and position 7, card 4 is edited.
            val state = player.playerState!!
            val item = state.playingCards[state.currentPosition.coerceAtMost(state.playingCards.size - 1)]
            // The target fragment is what makes onViewCreated pick player mode.
            return create(item.deck.id, item.card.cardId).apply {
                @Suppress("DEPRECATION")
                setTargetFragment(player, 0)
            }
        }

        /** The editor of [exercise]'s current card. */
        fun create(exercise: ExerciseFragment) = create(exercise.exercise!!.current!!.source.deck.id).apply {
            // No card id is passed, so first becomes 0. Exercise mode ignores it and edits the
            // exercise's current card instead.
            @Suppress("DEPRECATION")
            setTargetFragment(exercise, 0)
        }
    }
}
