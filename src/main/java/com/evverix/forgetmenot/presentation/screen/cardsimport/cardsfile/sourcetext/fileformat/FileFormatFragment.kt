/*
 * Keeps the import screen's chosen file format in the parent CardsImportFragment's state and shows
 * its name on a button. When the view is created, the chosen format is first checked against the
 * formats now in the database. After that, the button's text follows state.format. A tap on the
 * button builds a popup from the current formats, and each row hands its format to
 * FileFormatCallback with an index. The controller's events either set the chosen format or open
 * the format's screen over the import screen.
 */
package com.evverix.forgetmenot.presentation.screen.cardsimport.cardsfile.sourcetext.fileformat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.App
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.core.domain.logic.importing.FileFormat
import app.client.core.presentation.screen.cardsimport.cardsfile.sourcetext.fileformat.FileFormatEvent
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.dsvformat.DsvFormatFragment
import com.evverix.forgetmenot.presentation.screen.cardsimport.CardsImportFragment
import com.evverix.forgetmenot.presentation.screen.exercisesettings.ExerciseSettingsFragment
import kotlinx.coroutines.launch
import unnamed.FileFormatCallback

/**
 * The import screen's file format: a button with the chosen format's name, whose popup lists the
 * formats to choose, the predefined ones with a view button and the user's own with an edit button.
 */
class FileFormatFragment : BaseFragment() {
    /**
     * Receives this screen's events; it is assigned in onViewCreated, so it is null until the view
     * exists.
     */
    @JvmField
    var controller: ExerciseEventHandlerBase<FileFormatEvent>? = null

    @JvmField
    var popup: PopupWindow? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_file_format, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent must be a CardsImportFragment, or this cast throws; its state.format is the
        // value this screen and the import screen share.
        val state = (requireParentFragment() as CardsImportFragment).state
        // The chosen format may have been edited or removed on the format's screen.
        state.format.value = formats().find { it.id == state.format.value.id } ?: FileFormat.predefined.first()
        controller = object : ExerciseEventHandlerBase<FileFormatEvent>() {
            override fun onEvent(event: FileFormatEvent) {
                // Selecting only writes state.format, and the button's text then follows through
                // the collector below. Edit and view both open the same screen, which shows
                // predefined formats without letting them change.
                when (event) {
                    is FileFormatEvent.FileFormatSelected -> state.format.value = event.fileFormat
                    is FileFormatEvent.EditFileFormatButtonClicked -> open(event.fileFormat)
                    is FileFormatEvent.ViewFileFormatButtonClicked -> open(event.fileFormat)
                }
            }
        }
        val button = view.findViewById<TextView>(R.id.fileFormatButton)
        // The chosen format is read at tap time, so the popup marks the current choice rather than
        // the one at view creation.
        button.setOnClickListener { showPopup(it, state.format.value) }
        // Runs for the view's lifetime; a StateFlow emits its current value first, so the text is
        // set at once.
        viewCoroutineScope!!.launch { state.format.collect { button.text = it.name } }
    }

    /**
     * Read from the database on each call, so the popup and the check at view creation see formats
     * added, renamed or removed on the format's screen.
     */
    private fun formats() = FileFormat.all(App.instance.database.fileFormatQueries)

    private fun showPopup(anchor: View, chosen: FileFormat) {
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.popup_file_formats, null)
        val rows = content.findViewById<LinearLayout>(R.id.fileFormatsContainer)
        // Rows are rebuilt for every popup. Selection compares ids, not names, so a chosen format
        // that was renamed is still marked.
        for (format in formats()) {
            val row = LayoutInflater.from(requireContext()).inflate(R.layout.item_file_format, rows, false)
            val name = row.findViewById<TextView>(R.id.fileFormatNameTextView)
            name.text = format.name
            name.isSelected = format.id == chosen.id
            // The index tells the callback which tap this was: 0 for a name, 2 for a predefined
            // format's button, 1 for the user's own.
            name.setOnClickListener { FileFormatCallback(0, this).invoke(format) }
            val button = row.findViewById<TextView>(R.id.fileFormatActionButton)
            button.setText(if (format.isPredefined) R.string.view_file_format else R.string.edit_file_format)
            button.setOnClickListener { FileFormatCallback(if (format.isPredefined) 2 else 1, this).invoke(format) }
            rows.addView(row)
        }
        // Focusable, so it takes touches and key events while shown; the field keeps only the
        // latest popup.
        popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .apply { showAsDropDown(anchor) }
    }

    /** The format's screen over the import screen. */
    private fun open(format: FileFormat) =
        ExerciseSettingsFragment.open(requireParentFragment().parentFragmentManager, DsvFormatFragment.create(format.id))
}
