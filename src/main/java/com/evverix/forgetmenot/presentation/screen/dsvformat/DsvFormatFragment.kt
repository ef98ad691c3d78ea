/*
 * Edits one file format, found by the id in the fragment's arguments, and holds its unsaved values
 * in a DsvFormatState. The views write into that state: the name on each change, and the settings
 * through state.change, which ignores predefined formats. Coroutines started with the view read
 * the state back, with one observer per setting and one for the name's error. showMode switches
 * the buttons whenever the format itself changes. The four buttons reach the controller, which
 * checks the name with nameOf before saving or creating a format.
 */
package com.evverix.forgetmenot.presentation.screen.dsvformat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.App
import app.dsvformat.observe.AllowDuplicateHeaderNamesObserver
import app.dsvformat.observe.AllowMissingColumnNamesObserver
import app.dsvformat.observe.CommentCharacterObserver
import app.dsvformat.observe.IgnoreEmptyLinesObserver
import app.dsvformat.observe.IgnoreHeaderNamesCaseObserver
import app.dsvformat.observe.NameErrorObserver
import app.dsvformat.observe.SkipHeaderRecordObserver
import app.dsvformat.observe.TrimButtonsObserver
import app.cards.DeckName
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.android.flashcards.screen.dsvformat.DsvFormatEvent
import app.client.core.domain.logic.importing.FileFormat
import app.model.Entity
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.apache.commons.csv.CSVFormat
import unnamed.DsvFormatClickListener

/**
 * The DSV format screen: a file format's name and settings. The user's own formats are edited: a tap
 * on yes or no, or on the comment character's views, changes a setting; Save writes them and Remove
 * removes the format. The predefined ones are only shown, and can be saved as a new format under a
 * free name, which is then edited here.
 */
class DsvFormatFragment : BaseFragment() {
    /**
     * Handles the four buttons' events and is assigned in onViewCreated.
     */
    @JvmField
    var controller: ExerciseEventHandlerBase<DsvFormatEvent>? = null

    /**
     * Made in onCreate, before any view, so unsaved changes live as long as the fragment rather
     * than its view.
     */
    private lateinit var state: DsvFormatState

    private val queries get() = App.instance.database.fileFormatQueries

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // first throws if no format has the id; after Save as new, the argument holds the new id,
        // so a recreated screen loads that format.
        state = DsvFormatState(FileFormat.all(queries).first { it.id == requireArguments().getLong(ARG_FORMAT_ID) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dsv_format, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EditText>(R.id.formatNameEditText).apply {
            setText(state.name.value)
            // Only the state changes here; nothing reaches the database until Save.
            doAfterTextChanged { state.name.value = it.toString() }
        }
        val commentCharacterEditText = view.findViewById<EditText>(R.id.commentCharacterEditText)
        commentCharacterEditText.setText(state.csvFormat.value.commentMarker?.toString())
        // The first character is the marker, so "#x" gives '#', and an empty field gives null,
        // which turns comments off.
        commentCharacterEditText.doAfterTextChanged { text -> state.change { it.withCommentMarker(text?.firstOrNull()) } }
        commentCharacterEditText.setOnClickListener {
            // A tap applies the field's current first character again.
            state.change { it.withCommentMarker(commentCharacterEditText.text.firstOrNull()) }
        }
        view.findViewById<View>(R.id.disabledCommentCharacterButton).setOnClickListener {
            // The cast picks the Char? overload of withCommentMarker, passing null.
            state.change { it.withCommentMarker(null as Char?) }
        }
        // Yes sets a setting true and no sets it false, both through state.change, so neither
        // changes a predefined format.
        for ((yesId, noId, update) in FLAGS) {
            view.findViewById<View>(yesId).setOnClickListener { state.change { update(it, true) } }
            view.findViewById<View>(noId).setOnClickListener { state.change { update(it, false) } }
        }
        // The listener gets the button's index in BUTTONS: 0 back, 1 save, 2 save as new, 3
        // remove.
        BUTTONS.forEachIndexed { index, id -> view.findViewById<View>(id).setOnClickListener(DsvFormatClickListener(index, this)) }
        controller = object : ExerciseEventHandlerBase<DsvFormatEvent>() {
            override fun onEvent(event: DsvFormatEvent) {
                when (event) {
                    DsvFormatEvent.FirstButtonClicked -> requireActivity().onBackPressed()
                    // Saves and leaves only with a valid name; an empty or occupied name keeps the
                    // screen open.
                    DsvFormatEvent.SecondButtonClicked -> if (nameOf() == DeckName.VALID) {
                        save()
                        requireActivity().onBackPressed()
                    }
                    DsvFormatEvent.ThirdButtonClicked -> if (nameOf() == DeckName.VALID) {
                        // A new row with a fresh id and the trimmed name. It is the user's own, so
                        // the screen turns editable.
                        val row = state.format.value.toRow(Entity.newId(), state.name.value.trim())
                        queries.insert(row)
                        // Changing state.format re-runs showMode and the name check, and makes
                        // this the format whose own name nameOf accepts.
                        state.format.value = FileFormat(row)
                        // Keeps the arguments pointing at the new format, for recreation.
                        requireArguments().putLong(ARG_FORMAT_ID, row.id)
                    }
                    DsvFormatEvent.FourthButtonClicked -> {
                        // Deletes the shown format; back on the import screen, a chosen format
                        // that no longer exists falls back to the first predefined one.
                        queries.deleteById(state.format.value.id)
                        requireActivity().onBackPressed()
                    }
                }
            }
        }
        val scope = viewCoroutineScope!!
        val format = state.csvFormat
        scope.launch { state.format.collect { showMode(view) } }
        // Combined with the format so the error is checked again when Save as new switches the
        // screen to the new format.
        scope.launch { NameErrorObserver(state.name.combine(state.format) { name, _ -> nameOf(name) }, this@DsvFormatFragment) }
        // Each observer gets one setting of the changed CSVFormat, together with this fragment.
        scope.launch { CommentCharacterObserver(format.map { it.commentMarker }, this@DsvFormatFragment) }
        scope.launch { TrimButtonsObserver(format.map { it.trim }, this@DsvFormatFragment) }
        scope.launch { SkipHeaderRecordObserver(format.map { it.skipHeaderRecord }, this@DsvFormatFragment) }
        scope.launch { IgnoreHeaderNamesCaseObserver(format.map { it.ignoreHeaderCase }, this@DsvFormatFragment) }
        scope.launch { IgnoreEmptyLinesObserver(format.map { it.ignoreEmptyLines }, this@DsvFormatFragment) }
        scope.launch { AllowMissingColumnNamesObserver(format.map { it.allowMissingColumnNames }, this@DsvFormatFragment) }
        scope.launch { AllowDuplicateHeaderNamesObserver(format.map { it.allowDuplicateHeaderNames }, this@DsvFormatFragment) }
    }

    /** Whether [name] can be given: in edit mode, to the edited format; else to a new one. */
    private fun nameOf(name: String = state.name.value): DeckName =
        name.toFormatName(FileFormat.all(queries), state.format.value.takeIf { state.isEditable })

    /** Writes the edited format's settings and name. */
    private fun save() = with(state.format.value.toRow(state.format.value.id, state.name.value.trim(), state.csvFormat.value)) {
        // Writes every setting of the row built from the changed CSVFormat, keyed by the shown
        // format's id. A second query then writes the trimmed name.
        queries.update(delimiter, trailingDelimiter, quoteCharacter, quoteMode, escapeCharacter, nullString,
            ignoreSurroundingSpaces, trim, ignoreEmptyLines, recordSeparator, commentMarker, skipHeaderRecord, header,
            ignoreHeaderCase, allowDuplicateHeaderNames, allowMissingColumnNames, headerComments, autoFlush, id)
        queries.updateName(name, id)
    }

    /** Save and Remove for the user's own formats, Save as new for the predefined ones. */
    private fun showMode(view: View) {
        // Read on each call, since Save as new turns a predefined screen into an editable one.
        val editable = state.isEditable
        view.findViewById<View>(R.id.saveButton).visibility = if (editable) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.removeButton).visibility = if (editable) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.saveAsNewButton).visibility = if (editable) View.GONE else View.VISIBLE
        // The field takes no input for a predefined format, just as state.change ignores its
        // settings.
        view.findViewById<View>(R.id.commentCharacterEditText).isEnabled = editable
    }

    companion object {
        /**
         * Key of the format's id in the arguments.
         */
        private const val ARG_FORMAT_ID = "formatId"

        /** DsvFormatClickListener's buttons, in its order. */
        private val BUTTONS = intArrayOf(R.id.backButton, R.id.saveButton, R.id.saveAsNewButton, R.id.removeButton)

        /** The yes and no buttons of each yes/no setting, and how a tap on them changes the format. */
        private val FLAGS: List<Triple<Int, Int, (CSVFormat, Boolean) -> CSVFormat>> = listOf(
            Triple(R.id.yesTrimButton, R.id.noTrimButton, CSVFormat::withTrim),
            Triple(R.id.yesSkipHeaderRecordButton, R.id.noSkipHeaderRecordButton, CSVFormat::withSkipHeaderRecord),
            Triple(R.id.yesIgnoreHeaderNamesCaseButton, R.id.noIgnoreHeaderNamesCaseButton, CSVFormat::withIgnoreHeaderCase),
            Triple(R.id.yesIgnoreEmptyLinesButton, R.id.noIgnoreEmptyLinesButton, CSVFormat::withIgnoreEmptyLines),
            Triple(R.id.yesAllowMissingColumnNamesButton, R.id.noAllowMissingColumnNamesButton, CSVFormat::withAllowMissingColumnNames),
            Triple(R.id.yesAllowDuplicateHeaderNamesButton, R.id.noAllowDuplicateHeaderNamesButton, CSVFormat::withAllowDuplicateHeaderNames))

        /** The screen of the format with [formatId]. */
        fun create(formatId: Long) = DsvFormatFragment().apply {
            // The id is stored in the arguments, which onCreate reads and which survive
            // recreation.
            arguments = Bundle().apply { putLong(ARG_FORMAT_ID, formatId) }
        }
    }
}
