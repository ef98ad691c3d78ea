package app.screen.editor.text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.common.EventHandler
import com.evverix.forgetmenot.R
import unnamed.TextChangeListener

/** The card editor's page: the card's question and answer, each change sent to [eventHandler]. */
class TextInputFragment : Fragment() {
    @JvmField
    var eventHandler: EventHandler<TextEvent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_text_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FIELDS.forEachIndexed { index, id ->
            val listener = TextChangeListener(index, this)
            view.findViewById<EditText>(id).doAfterTextChanged { listener.invoke(it.toString()) }
        }
    }

    /** Shows a card's two sides; a side that already shows its text is left as it is. */
    fun show(question: String, answer: String, isEditable: Boolean) {
        listOf(question, answer).forEachIndexed { index, text ->
            val field = requireView().findViewById<EditText>(FIELDS[index])
            if (field.text.toString() != text) field.setText(text)
            field.isEnabled = isEditable
        }
    }

    private companion object {
        val FIELDS = intArrayOf(R.id.questionEditText, R.id.answerEditText)
    }
}
