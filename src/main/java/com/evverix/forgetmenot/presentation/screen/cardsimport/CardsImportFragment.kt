/*
 * Imports cards from a text file into a new deck. On a fresh start, onCreate opens the system
 * picker; after recreation, it rereads the saved Uri and restores the format by id. read stores
 * the file's name and text in State. In onViewCreated, one coroutine combines the text with the
 * chosen format, rereads the cards on any change, shows the count or the failing line, and enables
 * Import only for a clean read. FileFormatFragment is placed in its container once. Import adds a
 * deck named after the file, fills it with the read cards and pops the screen.
 */
package com.evverix.forgetmenot.presentation.screen.cardsimport

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.App
import app.cards.ExerciseCardModel
import app.cards.NewDeck
import app.client.core.domain.logic.importing.CardsReading
import app.client.core.domain.logic.importing.FileFormat
import app.client.core.domain.logic.importing.readCards
import app.collections.ReadOnlyList
import app.model.Entity
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.cardsimport.cardsfile.sourcetext.fileformat.FileFormatFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Cards import: opens a file picked with the system's file picker, shows its text and what the chosen
 * file format reads in it; Import makes a deck named after the file with those cards.
 */
class CardsImportFragment : BaseFragment() {
    /** The picked file's name and text, and the format that reads it; kept while the screen is in the back stack. */
    class State {
        /**
         * A plain field, not a flow, so onViewCreated and read copy it into the view themselves.
         */
        var fileName = ""
        val text = MutableStateFlow("")
        /**
         * Starts at the first predefined format, until the user or a restored id changes it.
         */
        val format = MutableStateFlow(FileFormat.predefined.first())
    }

    val state = State()

    /** The picked file, kept over a configuration change, when the screen is made again. */
    private var uri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*"), REQUEST_FILE)
        } else {
            // This runs before the view exists. read's null-safe view access then skips the name,
            // and the text waits in its flow for the collector.
            savedInstanceState.getParcelable<Uri>(KEY_URI)?.let(::read)
            FileFormat.all(App.instance.database.fileFormatQueries)
                .find { it.id == savedInstanceState.getLong(KEY_FORMAT_ID) }?.let { state.format.value = it }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current uri, which is null until a file has been read.
        outState.putParcelable(KEY_URI, uri)
        outState.putLong(KEY_FORMAT_ID, state.format.value.id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        // Cancelling the picker, another request code or a missing Uri closes the screen.
        if (requestCode != REQUEST_FILE || resultCode != Activity.RESULT_OK || uri == null) {
            parentFragmentManager.popBackStack()
            return
        }
        read(uri)
    }

    /** Reads the file's name and text. */
    private fun read(uri: Uri) {
        this.uri = uri
        val resolver = requireContext().contentResolver
        // The provider's display name, if the query returns a row. Otherwise the Uri's last path
        // segment, or an empty name if there is none.
        state.fileName = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment.orEmpty()
        view?.findViewById<TextView>(R.id.fileNameTextView)?.text = state.fileName
        // The whole file is read into memory, decoded as UTF-8, and the stream is closed by use.
        state.text.value = resolver.openInputStream(uri)!!.bufferedReader().use { it.readText() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cards_import, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the fragment manager restores the child itself, so adding it again
        // would place a second one in the container.
        if (childFragmentManager.findFragmentById(R.id.fileFormatContainer) == null) {
            childFragmentManager.beginTransaction().add(R.id.fileFormatContainer, FileFormatFragment()).commit()
        }
        view.findViewById<TextView>(R.id.fileNameTextView).text = state.fileName
        view.findViewById<View>(R.id.backButton).setOnClickListener { requireActivity().onBackPressed() }
        val importButton = view.findViewById<View>(R.id.importButton)
        val statusTextView = view.findViewById<TextView>(R.id.statusTextView)
        viewCoroutineScope!!.launch {
            state.text.combine(state.format) { text, format -> text to format.readCards(text) }.collect { (text, reading) ->
                view.findViewById<TextView>(R.id.sourceTextView).text = text
                statusTextView.text = when (reading) {
                    is CardsReading.Cards -> resources.getQuantityString(R.plurals.number_of_cards, reading.cards.size, reading.cards.size)
                    is CardsReading.TooFewColumns -> getString(R.string.import_error_too_few_columns, reading.line)
                    is CardsReading.Unreadable -> getString(R.string.import_error_unreadable, reading.line)
                }
                importButton.isEnabled = reading is CardsReading.Cards
                // The listener is set again on each emission, so it always holds the latest
                // reading.
                importButton.setOnClickListener { if (reading is CardsReading.Cards) import(reading.cards) }
            }
        }
    }

    /** Makes a deck named after the file, without its extension, with the [cards], and goes back to the decks. */
    private fun import(cards: List<Pair<String, String>>) {
        // Only the last extension is dropped: "words.csv" gives "words", "a.b.txt" gives "a.b",
        // and a name with no dot stays whole.
        val deck = App.instance.globalState.addDeck(NewDeck(state.fileName.substringBeforeLast('.')))
        // Each question and answer pair becomes a new card with a fresh id.
        deck.setCards(ReadOnlyList.copyOf(cards.map { (question, answer) ->
            ExerciseCardModel(Entity.newId(), question, answer, 0, false, 0, null, false, "", false)
        }))
        parentFragmentManager.popBackStack()
    }

    private companion object {
        const val REQUEST_FILE = 1
        const val KEY_URI = "uri"
        const val KEY_FORMAT_ID = "formatId"
    }
}
