/*
 * Shows the decks that DeckListController lets through, as rows that are rebuilt on each render,
 * and turns row buttons, deck options, menus and the sorting popup into screen changes and
 * controller calls. When arguments are set, the same screen works as a deck chooser: Add and
 * Search are hidden, row buttons are hidden, and tapping a row runs onDeckChosen, which moves or
 * copies cards, or merges a deck, into the tapped deck. onViewCreated creates the controller and
 * collects its preference and selection, and every emission calls render. Removing or merging
 * decks offers Undo through a Snackbar.
 */
package app.client.android.flashcards.screen.decklist

import app.deck.CurrentDeckHolder
import app.App
import app.cards.CardDeck
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.android.flashcards.screen.listitem.ListItemEvent
import app.client.android.flashcards.screen.listitem.ListItemView
import app.client.core.presentation.screen.deckchooser.HeaderProvider
import app.common.EventHandler
import app.deck.model.DeckSorting.Direction
import app.cards.DeckHolder
import app.client.android.flashcards.screen.deckeditor.DeckEditorDialog
import app.client.core.presentation.screen.decks.DeckSelection
import app.colorchooser.DeckListsEditorDiScope
import app.client.android.flashcards.screen.deckeditor.DeckEditorDialogEvent
import app.deckname.DeckNameDialog
import app.screen.deckeditor.DeckEditorScreenState
import app.screen.main.MainOptionsDialog
import app.study.deck.DeckMerger
import app.ui.decksettings.observers.DeckSettingsFragment
import app.study.deck.DeckRemover
import app.screen.main.popup.MainPopupFragment
import app.screen.main.popup.PopupEvents
import com.evverix.forgetmenot.presentation.screen.cardsimport.CardsImportFragment
import com.evverix.forgetmenot.presentation.screen.search.SearchFragment
import com.evverix.forgetmenot.presentation.screen.cardeditor.CardEditorFragment
import com.evverix.forgetmenot.presentation.screen.cardfilterforexercise.CardFilterForExerciseFragment
import com.evverix.forgetmenot.presentation.screen.decklistseditor.DeckListsEditorFragment
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.cardfilterforautoplay.CardFilterForAutoplayFragment
import com.evverix.forgetmenot.presentation.screen.deckchooser.DeckChooserFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.TextView
import unnamed.DeckListsEditorStateFactory
import unnamed.SortOrderClickListener
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The deck list (the drawer's Decks): the decks of the chosen deck list in the chosen order, each row
 * with its buttons; a long tap selects decks; Add makes a new deck. With arguments, it is the deck
 * chooser: a tap on a deck chooses it.
 */
open class DeckListFragment : DeckChooserFragment(), DeckNameDialog.OnDecksChanged {
    /**
     * Null until onViewCreated runs, and render does nothing while it is null.
     */
    @JvmField
    var controller: DeckListController? = null

    /**
     * Set each time the sorting popup opens, so that render can refresh its checks while it is
     * showing.
     */
    @JvmField
    var sortingPopup: PopupWindow? = null

    /**
     * The Add button's menu. Its first item opens an empty deck name dialog, and its second opens
     * the cards import screen.
     */
    private val mainPopup = MainPopupFragment()

    private val app: App get() = requireActivity().application as App

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_deck_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets a new controller, which reloads the preference row and starts with an
        // empty selection.
        val controller = DeckListController(app.globalState).also { controller = it }
        HeaderProvider(this, view.findViewById(R.id.deckListHeader))
        mainPopup.eventHandler = EventHandler { event ->
            if (event == PopupEvents.FirstItemSelected) DeckNameDialog.create(null).show(childFragmentManager, null)
            if (event == PopupEvents.SecondItemSelected) parentFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, CardsImportFragment()).addToBackStack(null).commit()
        }
        view.findViewById<View>(R.id.addButton).setOnClickListener { mainPopup.show(it) }
        view.findViewById<View>(R.id.addButton).visibility = if (arguments == null) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.searchButton).setOnClickListener {
            // Sets the current deck provider to null before search opens.
            CurrentDeckHolder.provider.set(null)
            parentFragmentManager.beginTransaction().replace(R.id.fragmentContainer, SearchFragment()).addToBackStack(null).commit()
        }
        view.findViewById<View>(R.id.searchButton).visibility = if (arguments == null) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.removeSelectedButton).setOnClickListener {
            // This button shows only while the selection is not empty, as set in render.
            MainOptionsDialog().show(childFragmentManager, null)
        }
        viewCoroutineScope!!.launch {
            // combine emits whenever either flow changes. The values themselves are ignored
            // because render reads them from the controller.
            controller.preference.combine(controller.selection) { _, _ -> Unit }.collect { render() }
        }
    }

    /**
     * DeckNameDialog calls this after it changes decks, and the list is redrawn from globalState.
     */
    override fun onDecksChanged() = render()

    /** What a row's buttons do: the first starts the exercise, the second opens the deck's settings, the third its options. */
    private fun onDeckButton(deck: CardDeck, event: ListItemEvent) {
        // Any other ListItemEvent does nothing.
        when (event) {
            ListItemEvent.FirstButtonClicked -> startExercise(deck.id)
            ListItemEvent.SecondButtonClicked -> parentFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, DeckSettingsFragment.create(deck.id))
                .addToBackStack(null)
                .commit()
            ListItemEvent.ThirdButtonClicked -> DeckEditorDialog.create(deck.id).show(childFragmentManager, null)
            else -> Unit
        }
    }

    /** What the options of the deck with [deckId] do. */
    fun deckOptionsController(deckId: Long) = object : ExerciseEventHandlerBase<DeckEditorDialogEvent>() {
        override fun onEvent(event: DeckEditorDialogEvent) {
            when (event) {
                DeckEditorDialogEvent.FirstOptionClicked -> startExercise(deckId)
                DeckEditorDialogEvent.SecondOptionClicked -> CardFilterForAutoplayFragment.open(parentFragmentManager, deckId)
                DeckEditorDialogEvent.ThirdOptionClicked -> parentFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, CardEditorFragment.create(deckId)).addToBackStack(null).commit()
                DeckEditorDialogEvent.FourthOptionClicked -> DeckNameDialog.create(deckId).show(childFragmentManager, null)
                // Opens this list again as a chooser carrying only ARG_MERGE_FROM. The deck tapped
                // there becomes the merge target in onDeckChosen.
                DeckEditorDialogEvent.FifthOptionClicked -> openChooser(Bundle().apply { putLong(ARG_MERGE_FROM, deckId) })
                // The deck lists editor receives the current selection plus this deck. If the deck
                // is already selected, the set keeps one copy of its id.
                DeckEditorDialogEvent.SixthOptionClicked -> openDeckListsEditor(0, controller!!.selection.value + deckId)
                DeckEditorDialogEvent.SeventhOptionClicked -> removeDecks(listOf(deckId))
                else -> Unit
            }
        }
    }

    /** Opens the card filter, whose Start runs the exercise on the deck's matching cards. */
    private fun startExercise(deckId: Long) {
        // Replaces the main container and adds the step to the back stack, so Back returns to the
        // deck list.
        parentFragmentManager.beginTransaction().replace(R.id.fragmentContainer, CardFilterForExerciseFragment.create(deckId))
            .addToBackStack(null).commit()
    }

    fun removeSelectedDecks() {
        // Converts the set of selected ids to the list that removeDecks takes.
        removeDecks(controller!!.selection.value.toList())
    }

    private fun removeDecks(deckIds: List<Long>) {
        val remover = DeckRemover(app.globalState)
        // The plural message uses the count that DeckRemover returns, not the number of ids passed
        // in.
        val count = remover.removeDecks(deckIds)
        // The selection is cleared before render, so the remove button hides and no row stays
        // marked.
        controller!!.selection.value = emptySet()
        render()
        // The same remover object is kept for Undo, so runUndo acts on this removal.
        offerUndo(resources.getQuantityString(R.plurals.decks_removed, count, count)) { remover.runUndo() }
    }

    /** Shows what was done, with an Undo that runs [undo] and shows the decks again. */
    private fun offerUndo(message: String, undo: () -> Unit) {
        // The container view and the fragment manager are captured now, so that the Undo action
        // does not go through this fragment, which may have been replaced by the time it is
        // tapped.
        val deckList = requireActivity().findViewById<View>(R.id.fragmentContainer)
        val screens = parentFragmentManager
        Snackbar.make(deckList, message, Snackbar.LENGTH_LONG).setAction(R.string.undo) {
            undo()
            (screens.findFragmentById(R.id.fragmentContainer) as? DeckListFragment)?.render()
        }.show()
    }

    /**
     * Uses this fragment's parentFragmentManager as the manager in which the chooser opens.
     */
    private fun openChooser(arguments: Bundle) = openChooser(parentFragmentManager, arguments)

    /** Opens the deck lists editor: [case] is DeckListsEditorStateFactory's, for the decks [deckIds]. */
    private fun openDeckListsEditor(case: Int, deckIds: Set<Long>) {
        // The factory is built before the editor opens, from the deck lists in globalState and the
        // given decks.
        val factory = DeckListsEditorStateFactory(case, DeckSelection(app.globalState.tags, deckIds))
        // The scope's factory and manager are set before the transaction, so they are already in
        // place when the editor fragment is created.
        DeckListsEditorDiScope.stateFactory = { factory.invoke() }
        DeckListsEditorDiScope.manager.reset()
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, DeckListsEditorFragment())
            .addToBackStack(null)
            .commit()
    }

    /**
     * In a chooser, the tapped deck is the one chosen: the cards to move or copy go there, or the deck
     * to merge is merged into it.
     */
    private fun onDeckChosen(target: CardDeck) {
        // Card ids mean a move or copy. Their absence means a merge, whose source is
        // ARG_MERGE_FROM.
        val cardIds = requireArguments().getLongArray(ARG_CARD_IDS)
        if (cardIds != null) {
            // ARG_ACTION must hold the name of an Action constant. valueOf throws on an unknown
            // name, and the !! throws when the key is missing.
            when (DeckEditorScreenState.Action.valueOf(requireArguments().getString(ARG_ACTION)!!)) {
                DeckEditorScreenState.Action.ToMoveCardsInDeckEditor -> app.globalState.moveCards(cardIds.toSet(), target)
                DeckEditorScreenState.Action.ToCopyCardsInDeckEditor -> app.globalState.copyCards(cardIds.toSet(), target)
            }
            // Leaves the chooser after moving or copying, with no Undo offered.
            parentFragmentManager.popBackStack()
            return
        }
        // If no deck has the stored id, the method returns and the chooser stays open. A missing
        // key reads as 0.
        val source = app.globalState.decks.find { it.id == requireArguments().getLong(ARG_MERGE_FROM) } ?: return
        val merger = DeckMerger(app.globalState, Dispatchers.Main, UNDO_MILLIS, 0)
        // The source deck is merged into the tapped deck.
        val merged = merger.merge(DeckMerger.MergeData(listOf(source), DeckHolder(target)))
        parentFragmentManager.popBackStack()
        // Undo is offered only when the merge reports more than zero, and it runs the merger's
        // undoAction if that is set.
        if (merged > 0) offerUndo(getString(R.string.deck_merged, source.name, target.name)) { merger.undoAction?.invoke() }
    }

    private fun render() {
        // The method returns without drawing before the view exists, after it is gone, or before a
        // controller exists.
        val view = view ?: return
        val controller = controller ?: return
        val preference = controller.preference.value
        // Shows the name of the tag whose id matches deckListId, or "all decks" when none matches.
        view.findViewById<TextView>(R.id.deckListButton).text =
            app.globalState.tags.find { it.tagId == preference.deckListId }?.getName() ?: getString(R.string.all_decks)
        // The criterion's ordinal indexes the sort_criteria array. For example, Name with Desc
        // gives item 0 and a down arrow.
        view.findViewById<TextView>(R.id.sortingButton).text = getString(R.string.sorting_button,
            resources.getStringArray(R.array.sort_criteria)[preference.deckSortingCriterion.ordinal],
            if (preference.deckSortingDirection == Direction.Asc) "↑" else "↓")
        val rows = view.findViewById<LinearLayout>(R.id.deckContainer)
        // Every row is rebuilt on each render, so rows and their listeners always match the
        // current decks and selection.
        rows.removeAllViews()
        val decks = controller.visibleDecks()
        for (deck in decks) {
            val row = ListItemView(requireContext())
            val count = deck.getCards().size
            row.bind(deck.name, resources.getQuantityString(R.plurals.number_of_cards, count, count))
            // Each row gets its own handler, which forwards button events to onDeckButton together
            // with that row's deck.
            row.controller = object : ExerciseEventHandlerBase<ListItemEvent>() {
                override fun onEvent(event: ListItemEvent) = onDeckButton(deck, event)
            }
            // Selected rows are marked from the selection as it is at render time.
            row.isSelected = deck.id in controller.selection.value
            row.setOnLongClickListener {
                // Toggling changes the selection flow, which causes another render.
                controller.toggleSelected(deck)
                true
            }
            // In chooser mode a tap chooses the deck and the row buttons are hidden.
            if (arguments != null) {
                row.setOnClickListener { onDeckChosen(deck) }
                row.hideButtons()
            }
            rows.addView(row)
        }
        view.findViewById<View>(R.id.emptyTextView).visibility = if (decks.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.removeSelectedButton).visibility =
            if (controller.selection.value.isEmpty()) View.GONE else View.VISIBLE
        // If the sorting popup has been opened, its checks are refreshed to the new preference.
        sortingPopup?.contentView?.let { showSorting(it) }
    }

    override fun showDeckListMenu(anchor: TextView) {
        val menu = PopupMenu(requireContext(), anchor)
        // Item id 0 stands for all decks. Tags take ids from 1 upward in list order, so id 3
        // selects tags[2].
        menu.menu.add(Menu.NONE, 0, 0, R.string.all_decks)
        // The tags are copied to a list once, so that an item id maps to the same tag when the
        // click comes later.
        val tags = app.globalState.tags.toList()
        tags.forEachIndexed { index, tag -> menu.menu.add(Menu.NONE, index + 1, index + 1, tag.getName()) }
        // These two use the fixed ids 1000 and 1001, kept apart from the tag ids.
        menu.menu.add(Menu.NONE, NEW_DECK_LIST_ITEM, NEW_DECK_LIST_ITEM, R.string.new_deck_list)
        menu.menu.add(Menu.NONE, EDIT_DECK_LISTS_ITEM, EDIT_DECK_LISTS_ITEM, R.string.edit_deck_lists)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // These are case 2 for a new deck list and case 1 for editing, and both start with
                // no decks.
                NEW_DECK_LIST_ITEM -> openDeckListsEditor(2, emptySet())
                EDIT_DECK_LISTS_ITEM -> openDeckListsEditor(1, emptySet())
                else -> controller?.setDeckList(if (item.itemId == 0) null else tags[item.itemId - 1].tagId)
            }
            // Returning true marks every click as handled.
            true
        }
        menu.show()
    }

    override fun showSortingMenu(anchor: TextView) {
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.popup_sorting, null)
        // Each of the eight rows gets a SortOrderClickListener built from its index in
        // SORTING_ROWS and this fragment.
        SORTING_ROWS.forEachIndexed { index, id -> content.findViewById<View>(id).setOnClickListener(SortOrderClickListener(index, this)) }
        showSorting(content)
        // The popup is focusable, which the final true argument sets. It is kept in sortingPopup
        // for render.
        sortingPopup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .apply { showAsDropDown(anchor) }
    }

    /**
     * Marks the current criterion and the two flags in the popup, and does nothing without a
     * controller.
     */
    private fun showSorting(content: View) {
        val preference = controller?.preference?.value ?: return
        // Rows 1 to 5 stand for criteria 0 to 4, because row 0 is the close button. For example,
        // ordinal 2 (LastTestedAt) selects SORTING_ROWS[3].
        for (criterion in 1..5) {
            content.findViewById<View>(SORTING_ROWS[criterion]).isSelected =
                preference.deckSortingCriterion.ordinal == criterion - 1
        }
        // Rows 6 and 7 are check rows that reflect the filter flag and the new-decks-first flag.
        content.findViewById<CheckedTextView>(SORTING_ROWS[6]).isChecked = preference.displayOnlyDecksAvailableForExercise
        content.findViewById<CheckedTextView>(SORTING_ROWS[7]).isChecked = preference.newDecksFirst
    }

    companion object {
        /**
         * These keys fill a chooser's arguments for moving or copying cards, and onDeckChosen
         * reads them.
         */
        const val ARG_CARD_IDS = "cardIds"
        const val ARG_ACTION = "action"
        /**
         * Set only by the fifth deck option, to name the deck that will be merged.
         */
        private const val ARG_MERGE_FROM = "mergeFrom"
        /**
         * Kept far from the tag item ids, which start at 1.
         */
        private const val NEW_DECK_LIST_ITEM = 1000
        private const val EDIT_DECK_LISTS_ITEM = 1001

        /** How long a merge can be undone. */
        private const val UNDO_MILLIS = 5000L

        /** The sorting popup's rows, in the order of SortOrderClickListener's cases. */
        private val SORTING_ROWS = intArrayOf(R.id.closeSortingButton, R.id.sortByNameButton, R.id.sortByCreatedAtButton,
            R.id.sortByLastTestedAtButton, R.id.sortByFrequencyOfUseButton, R.id.sortByTaskButton,
            R.id.displayOnlyDecksAvailableForExerciseButton, R.id.newDecksFirstButton)

        /** The deck list again, in [screens], for choosing the deck that [arguments] names the use of. */
        fun openChooser(screens: FragmentManager, arguments: Bundle) {
            // The new fragment receives non-null arguments, which is what switches it into chooser
            // mode.
            screens.beginTransaction()
                .replace(R.id.fragmentContainer, DeckListFragment().also { it.arguments = arguments })
                .addToBackStack(null)
                .commit()
        }
    }
}
