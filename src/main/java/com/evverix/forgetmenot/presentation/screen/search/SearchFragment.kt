/*
 * Keeps a SearcherState, with the typed text and the results, and a BatchCardEditorState, with the
 * selected cards. A SearchViewModel over both gives the flows that the view collects. Each text
 * change starts a search over decks in the view's scope. Row taps reach controller through
 * callbacks that carry an index. The options dialog reports to optionsController, which acts on
 * the selection, clears it and searches again. Each change to selectedCards reaches the row marks,
 * the selection toolbar and the count through the view model's flows. While selection mode is on,
 * a back handler on MainActivity clears the selection.
 */
package com.evverix.forgetmenot.presentation.screen.search

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.App
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.android.flashcards.screen.choice.ChoiceDialog
import app.client.core.presentation.screen.search.SearchEvent
import app.collections.ReadOnlyList
import app.deck.CurrentDeckHolder
import app.domain.cardeditor.batch.BatchCardEditorState
import app.domain.search.state.SearchedCard
import app.domain.search.state.SearcherState
import app.screen.search.SearchOptionsDialog
import app.search.observer.EmptyTextVisibilityObserver
import app.search.observer.FoundCardItem
import app.search.observer.SearchViewModel
import app.search.observer.SelectedCountObserver
import app.search.observer.SelectionToolbarObserver
import app.ui.ids.screen.common.base.BaseFragment
import app.screen.search.SearchEvent as OptionEvent
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.common.mainactivity.MainActivity
import kotlinx.coroutines.launch
import unnamed.SearchItemIdCallback

/**
 * Search: finds the cards whose question or answer holds the typed text, in the exercise's deck when
 * the exercise opened it, else in all decks. A long tap selects a card; with cards selected, a tap
 * toggles one, Back clears the selection, and the options act on the selected cards. Otherwise a tap
 * opens the card's word detail.
 */
class SearchFragment : BaseFragment() {
    @JvmField
    var controller: ExerciseEventHandlerBase<SearchEvent>? = null
    /**
     * Decides whether a tap toggles the card's selection or opens its word detail.
     */
    var isSelectionMode = false
    var isAntiJumpingViewActivated = false
    private val searcherState = SearcherState()
    private val batchCardEditorState = BatchCardEditorState()
    /**
     * Views cached by id for findCachedViewById; clearViewCache empties it.
     */
    private val views = HashMap<Int, View?>()
    /**
     * Index 0 is passed as onClick and index 1 as onLongClick, so a tap and a long tap reach
     * controller as different events.
     */
    private val results = ResultsAdapter(SearchItemIdCallback(0, this), SearchItemIdCallback(1, this))

    /**
     * onSelectionModeChanged adds this handler only while cards are selected; clearing the
     * selection there is what Back does in that mode.
     */
    private val selectionBackHandler = object : MainActivity.BackHandler {
        override fun onBackPressed(): Boolean {
            batchCardEditorState.selectedCards = emptyList()
            return true
        }
    }

    /** The decks searched: the exercise's deck, or all. */
    private val decks get() = CurrentDeckHolder.provider.get()?.screenState?.deck?.let { listOf(it) } ?: App.instance.globalState.decks

    /**
     * getOrPut treats a stored null as absent, so an id not found in the view is looked up again
     * on the next call.
     */
    fun findCachedViewById(id: Int): View? = views.getOrPut(id) { view?.findViewById(id) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // searchText is read once here, as the view model's starting text.
        val viewModel = SearchViewModel(searcherState.searchText, searcherState, batchCardEditorState)
        val scope = viewCoroutineScope!!
        controller = object : ExerciseEventHandlerBase<SearchEvent>() {
            override fun onEvent(event: SearchEvent) {
                // A long tap selects an unselected card; a long tap on a selected card does
                // nothing. A tap toggles the card in selection mode and otherwise opens word
                // detail with the card's question and answer.
                when (event) {
                    is SearchEvent.ItemLongClicked ->
                        if (batchCardEditorState.selectedCards.none { it.card.cardId == event.cardId }) toggle(event.cardId)
                    is SearchEvent.ItemClicked -> if (isSelectionMode) toggle(event.cardId) else {
                        // first throws if the card is no longer in the current result.
                        val card = searcherState.searchResult.first { it.card.cardId == event.cardId }.card
                        findNavController().navigate(R.id.actionToWordDetail,
                            bundleOf("question" to card.getQuestion(), "answer" to card.getAnswer()))
                    }
                }
            }
        }
        view.findViewById<RecyclerView>(R.id.searchRecycler).adapter = results
        val searchEditText = view.findViewById<EditText>(R.id.searchEditText)
        // Set before the listener is added, so putting back the starting text does not start a
        // search.
        searchEditText.setText(viewModel.initialSearchText)
        // Each change launches its own search, using the decks of that moment.
        searchEditText.doAfterTextChanged { text -> scope.launch { searcherState.search(text.toString(), decks) } }
        view.findViewById<View>(R.id.backButton).setOnClickListener { requireActivity().onBackPressed() }
        // Cancel goes through the activity's Back; while cards are selected, this reaches
        // selectionBackHandler, which clears them.
        view.findViewById<View>(R.id.cancelSelectionButton).setOnClickListener { requireActivity().onBackPressed() }
        view.findViewById<View>(R.id.selectionOptionsButton).setOnClickListener {
            // Each time, the dialog is handed optionsController as its event handler.
            SearchOptionsDialog().also { it.eventHandler = optionsController }.show(childFragmentManager, null)
        }
        scope.launch {
            viewModel.searchDeckName.collect { name ->
                searchEditText.hint = if (name == null) getString(R.string.search_in_all_decks) else getString(R.string.search_in_deck, name)
            }
        }
        scope.launch { viewModel.foundCards.collect { results.items = it } }
        scope.launch { EmptyTextVisibilityObserver(viewModel.cardsNotFound, this@SearchFragment).observe(this) }
        scope.launch { SelectionToolbarObserver(viewModel.hasSelectedCards, this@SearchFragment).observe(this) }
        scope.launch { SelectedCountObserver(viewModel.selectedCardsCount, this@SearchFragment).observe(this) }
    }

    /**
     * Removes the card if it is selected; otherwise adds its entry from the current result. For
     * example, with {A} selected, toggling B gives {A, B}, then toggling A gives {B}. first throws
     * if the id is not in the result.
     */
    private fun toggle(cardId: Long) {
        val selected = batchCardEditorState.selectedCards
        batchCardEditorState.selectedCards = selected.find { it.card.cardId == cardId }?.let { selected - it }
            ?: selected + searcherState.searchResult.first { it.card.cardId == cardId }
    }

    /** While cards are selected, Back clears the selection. */
    fun onSelectionModeChanged(isSelectionMode: Boolean) {
        // Removing first keeps the handler from being added twice if selection mode is reported on
        // again.
        val activity = requireActivity() as MainActivity
        activity.removeBackHandler(selectionBackHandler)
        if (isSelectionMode) activity.addBackHandler(selectionBackHandler)
    }

    /** The options act on the selected cards, then the selection is cleared and the search done again. */
    private val optionsController = object : ExerciseEventHandlerBase<OptionEvent>() {
        override fun onEvent(event: OptionEvent) {
            // Read before the option acts, because the selection is cleared afterwards.
            val selected = batchCardEditorState.selectedCards
            when (event) {
                OptionEvent.FirstOptionSelected ->
                    ChoiceDialog.create(selected.map { it.card.cardId }.toLongArray()).show(childFragmentManager, null)
                // Deletes by deck: the selected cards are grouped by their deck, and each deck
                // gets its cards minus those, copied into a new ReadOnlyList.
                OptionEvent.SecondOptionSelected -> selected.groupBy(SearchedCard::deck).forEach { (deck, found) ->
                    deck.setCards(ReadOnlyList.copyOf(deck.getCards() - found.map { it.card }))
                }
                // The learned and favorite options set that flag on each selected card to the
                // value shown; the seventh sets each grade to 0.
                OptionEvent.ThirdOptionSelected -> selected.forEach { it.card.setLearned(true) }
                OptionEvent.FourthOptionSelected -> selected.forEach { it.card.setLearned(false) }
                OptionEvent.FifthOptionSelected -> selected.forEach { it.card.setFavorite(true) }
                OptionEvent.SixthOptionSelected -> selected.forEach { it.card.setFavorite(false) }
                OptionEvent.SeventhOptionSelected -> selected.forEach { it.card.setGrade(0) }
            }
            batchCardEditorState.selectedCards = emptyList()
            // Searches again with the stored text, so the results show the edits and removals.
            viewCoroutineScope!!.launch { searcherState.search(searcherState.searchText, decks) }
        }
    }

    /**
     * Removed here as well, so a handler added during selection does not outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).removeBackHandler(selectionBackHandler)
    }

    override fun clearViewCache() = views.clear()

    /** The found cards, a row each: question over answer, the selected ones marked. */
    private class ResultsAdapter(val onClick: (Long) -> Any?, val onLongClick: (Long) -> Any?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Each assignment redraws every row; no diff is made.
        var items: List<FoundCardItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = item.question
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = item.answer
            holder.itemView.setBackgroundColor(if (item.isSelected)
                ContextCompat.getColor(holder.itemView.context, R.color.drawer_item_selected) else Color.TRANSPARENT)
            holder.itemView.setOnClickListener { onClick(item.cardId) }
            // The long tap counts as handled when the callback returns non-null.
            holder.itemView.setOnLongClickListener { onLongClick(item.cardId) != null }
        }
    }
}
