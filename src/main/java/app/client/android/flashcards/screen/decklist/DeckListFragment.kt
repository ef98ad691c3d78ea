package app.client.android.flashcards.screen.decklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.TextView
import app.App
import app.cards.CardDeck
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.android.flashcards.screen.listitem.ListItemEvent
import app.client.android.flashcards.screen.listitem.ListItemView
import app.client.core.presentation.screen.deckchooser.HeaderProvider
import app.common.EventHandler
import app.deck.model.DeckSorting.Direction
import app.meltalix.MeltaLixDialog
import app.screen.main.popup.MainPopupFragment
import app.screen.main.popup.PopupEvents
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.deckchooser.DeckChooserFragment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.SortOrderClickListener

/**
 * The deck list (the drawer's Decks): the decks of the chosen deck list in the chosen order, each row
 * with its buttons; a long tap selects decks; Add makes a new deck.
 */
open class DeckListFragment : DeckChooserFragment(), MeltaLixDialog.OnDecksChanged {
    @JvmField
    var controller: DeckListController? = null

    @JvmField
    var sortingPopup: PopupWindow? = null

    private val mainPopup = MainPopupFragment()

    private val app: App get() = requireActivity().application as App

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_deck_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = DeckListController(app.globalState).also { controller = it }
        HeaderProvider(this, view.findViewById(R.id.deckListHeader))
        mainPopup.eventHandler = EventHandler { event ->
            if (event == PopupEvents.FirstItemSelected) MeltaLixDialog.create(null).show(childFragmentManager, null)
        }
        view.findViewById<View>(R.id.addButton).setOnClickListener { mainPopup.show(it) }
        viewCoroutineScope!!.launch {
            controller.preference.combine(controller.selection) { _, _ -> Unit }.collect { render() }
        }
    }

    override fun onDecksChanged() = render()

    /** What a row's buttons do; each later screen takes its part. */
    protected open fun onDeckButton(deck: CardDeck, event: ListItemEvent) {}

    private fun render() {
        val view = view ?: return
        val controller = controller ?: return
        val preference = controller.preference.value
        view.findViewById<TextView>(R.id.deckListButton).text =
            app.globalState.tags.find { it.tagId == preference.deckListId }?.getName() ?: getString(R.string.all_decks)
        view.findViewById<TextView>(R.id.sortingButton).text = getString(R.string.sorting_button,
            resources.getStringArray(R.array.sort_criteria)[preference.deckSortingCriterion.ordinal],
            if (preference.deckSortingDirection == Direction.Asc) "↑" else "↓")
        val rows = view.findViewById<LinearLayout>(R.id.deckContainer)
        rows.removeAllViews()
        val decks = controller.visibleDecks()
        for (deck in decks) {
            val row = ListItemView(requireContext())
            val count = deck.getCards().size
            row.bind(deck.name, resources.getQuantityString(R.plurals.number_of_cards, count, count))
            row.controller = object : ExerciseEventHandlerBase<ListItemEvent>() {
                override fun onEvent(event: ListItemEvent) = onDeckButton(deck, event)
            }
            row.isSelected = deck.id in controller.selection.value
            row.setOnLongClickListener {
                controller.toggleSelected(deck)
                true
            }
            rows.addView(row)
        }
        view.findViewById<View>(R.id.emptyTextView).visibility = if (decks.isEmpty()) View.VISIBLE else View.GONE
        sortingPopup?.contentView?.let { showSorting(it) }
    }

    override fun showDeckListMenu(anchor: TextView) {
        val menu = PopupMenu(requireContext(), anchor)
        menu.menu.add(0, 0, 0, R.string.all_decks)
        val tags = app.globalState.tags.toList()
        tags.forEachIndexed { index, tag -> menu.menu.add(0, index + 1, index + 1, tag.getName()) }
        menu.setOnMenuItemClickListener { item ->
            controller?.setDeckList(if (item.itemId == 0) null else tags[item.itemId - 1].tagId)
            true
        }
        menu.show()
    }

    override fun showSortingMenu(anchor: TextView) {
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.popup_sorting, null)
        SORTING_ROWS.forEachIndexed { index, id -> content.findViewById<View>(id).setOnClickListener(SortOrderClickListener(index, this)) }
        showSorting(content)
        sortingPopup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .apply { showAsDropDown(anchor) }
    }

    private fun showSorting(content: View) {
        val preference = controller?.preference?.value ?: return
        for (criterion in 1..5) {
            content.findViewById<View>(SORTING_ROWS[criterion]).isSelected =
                preference.deckSortingCriterion.ordinal == criterion - 1
        }
        content.findViewById<CheckedTextView>(SORTING_ROWS[6]).isChecked = preference.displayOnlyDecksAvailableForExercise
        content.findViewById<CheckedTextView>(SORTING_ROWS[7]).isChecked = preference.newDecksFirst
    }

    private companion object {
        /** The sorting popup's rows, in the order of SortOrderClickListener's cases. */
        val SORTING_ROWS = intArrayOf(R.id.closeSortingButton, R.id.sortByNameButton, R.id.sortByCreatedAtButton,
            R.id.sortByLastTestedAtButton, R.id.sortByFrequencyOfUseButton, R.id.sortByTaskButton,
            R.id.displayOnlyDecksAvailableForExerciseButton, R.id.newDecksFirstButton)
    }
}
