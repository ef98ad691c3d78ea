/*
 * Edits deck lists, each kept twice: as a DeckList in the DI scope's state, which the screen
 * draws, and as a tag in the app's global state. Every change updates both at once. The scope is
 * loaded in a coroutine after the view is created, and add, recolour and render all read it.
 * render rebuilds every row from the state and shows the colour chooser for the list in
 * deckListForColorChooser; a colour from the adapter or from the hex field recolours that list.
 * The scope is closed only when the fragment is removed.
 */
package com.evverix.forgetmenot.presentation.screen.decklistseditor

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.App
import app.colorchooser.ColorChooserPopupSubscription
import app.colorchooser.DeckListsEditorDiScope
import app.colorchooser.SelectableColor
import app.colorchooser.predefinedColors
import app.domain.entity.DeckList
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.R
import kotlinx.coroutines.launch

/**
 * The deck lists editor: add, rename, recolour and remove deck lists. Each change is written to the
 * app's Tags at once.
 */
class DeckListsEditorFragment : BaseFragment() {
    /**
     * Assigned only when the load in onViewCreated finishes.
     */
    private lateinit var diScope: DeckListsEditorDiScope

    private val app: App get() = requireActivity().application as App

    /** The colours to choose from for the deck list being recoloured. */
    inner class ColorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Set from outside the adapter; each item carries a colour and whether it is the chosen
         * one.
         */
        var items: List<SelectableColor> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_color, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // Colours are 0xRRGGBB ints and Color.rgb makes them opaque; for example, 0x3366CC
            // gives red 0x33, green 0x66 and blue 0xCC.
            holder.itemView.setBackgroundColor(Color.rgb(item.color shr 16 and 0xFF, item.color shr 8 and 0xFF, item.color and 0xFF))
            holder.itemView.isSelected = item.isSelected
            // A tap recolours the deck list the chooser is open for.
            holder.itemView.setOnClickListener { recolour(item.color) }
        }
    }

    val colorChooserAdapter = ColorAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_deck_lists_editor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.colorRecycler).adapter = colorChooserAdapter
        view.findViewById<View>(R.id.backButton).setOnClickListener { requireActivity().onBackPressed() }
        // A list added by this button starts with no decks.
        view.findViewById<View>(R.id.addDeckListButton).setOnClickListener { add(emptySet()) }
        view.findViewById<EditText>(R.id.colorEdittext).addTextChangedListener(afterChange { text ->
            text.toIntOrNull(16)?.takeIf { text.length == 6 }?.let { recolour(it) }
        })
        viewCoroutineScope!!.launch {
            // Throws if the load gives null; the state below is read only after this returns.
            diScope = DeckListsEditorDiScope.manager.load()!!
            // Only on first creation, so the list for the new decks is not added again when the
            // fragment is recreated.
            if (diScope.stateHolder.screenState.isForCreation && savedInstanceState == null) add(diScope.stateHolder.state.newDeckListDeckIds)
            render()
            ColorChooserPopupSubscription(this@DeckListsEditorFragment, view).subscribe()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isRemoving is false when the fragment is destroyed only to be recreated, so the scope
        // and its state outlive that.
        if (isRemoving) DeckListsEditorDiScope.manager.close()
    }

    private fun add(deckIds: Set<Long>) {
        val name = getString(R.string.new_deck_list)
        // The tag is created first, and its tagId becomes the DeckList's id, which tag() matches
        // on.
        val tag = app.globalState.addTag(name, predefinedColor(), deckIds)
        diScope.stateHolder.state.deckLists.add(DeckList(tag.tagId, name, tag.getColor(), deckIds))
        render()
    }

    /**
     * Cycles through eight colours by list count: with 9 lists, the new one gets
     * predefinedColors[1].
     */
    private fun predefinedColor() = predefinedColors[diScope.stateHolder.state.deckLists.size % 8]

    /**
     * Throws if no tag has the list's id, so each DeckList needs its tag in the global state.
     */
    private fun tag(deckList: DeckList) = app.globalState.tags.first { it.tagId == deckList.id }

    private fun recolour(color: Int) {
        // Nothing happens while the chooser is not open for a list.
        val deckList = diScope.stateHolder.screenState.deckListForColorChooser ?: return
        deckList.color = color
        tag(deckList).setColor(color)
        render()
    }

    private fun render() {
        val rows = requireView().findViewById<LinearLayout>(R.id.deckListsContainer)
        // All rows are removed and rebuilt, so any change is drawn without tracking single rows.
        rows.removeAllViews()
        for (deckList in diScope.stateHolder.state.deckLists) {
            val row = LayoutInflater.from(requireContext()).inflate(R.layout.item_deck_list, rows, false)
            row.findViewById<EditText>(R.id.deckListNameEditText).apply {
                // The text is set before the watcher is added, so filling the row does not write
                // the name back.
                setText(deckList.name)
                addTextChangedListener(afterChange { name ->
                    deckList.name = name
                    // Each keystroke renames the tag as well as the DeckList.
                    tag(deckList).setName(name)
                })
            }
            row.findViewById<View>(R.id.deckListColorButton).apply {
                setBackgroundColor(Color.rgb(deckList.color shr 16 and 0xFF, deckList.color shr 8 and 0xFF, deckList.color and 0xFF))
                // The list the chooser is open for is kept in the screen state and drawn by
                // render.
                setOnClickListener { diScope.stateHolder.screenState.deckListForColorChooser = deckList; render() }
            }
            row.findViewById<View>(R.id.removeDeckListButton).setOnClickListener {
                app.globalState.removeTag(tag(deckList))
                diScope.stateHolder.state.deckLists.remove(deckList)
                // Closes the chooser when it was open for the removed list, so later colours
                // cannot reach that list.
                if (diScope.stateHolder.screenState.deckListForColorChooser == deckList) diScope.stateHolder.screenState.deckListForColorChooser = null
                render()
            }
            rows.addView(row)
        }
        requireView().findViewById<View>(R.id.colorChooser).visibility =
            if (diScope.stateHolder.screenState.deckListForColorChooser == null) View.GONE else View.VISIBLE
    }

    /**
     * Only the text after a change is passed on; the other two callbacks stay empty.
     */
    private fun afterChange(onText: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) = onText(s.toString())
    }
}
