package app.client.android.flashcards.screen.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import com.evverix.forgetmenot.R
import unnamed.DeckListClickListener

sealed class ConfirmationEvent {
    object ConfirmClicked : ConfirmationEvent()
    object NeutralClicked : ConfirmationEvent()
}

/**
 * The question asked when a screen with unsaved changes is left: confirm saves them, neutral leaves
 * without saving. The screen that shows it is its controller hook: it implements [Host].
 */
class ConfirmationDialog : DialogFragment() {
    @JvmField
    var controller: ExerciseEventHandlerBase<ConfirmationEvent>? = null

    /** What the screen that asks does with the answer. */
    interface Host {
        fun confirmationController(): ExerciseEventHandlerBase<ConfirmationEvent>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        controller = (parentFragment as Host).confirmationController()
        val view = inflater.inflate(R.layout.dialog_confirm, container, false)
        view.findViewById<TextView>(R.id.messageTextView).setText(R.string.unsaved_changes_question)
        view.findViewById<Button>(R.id.confirmButton).setText(R.string.save)
        view.findViewById<Button>(R.id.otherButton).setText(R.string.leave_without_saving)
        view.findViewById<View>(R.id.confirmButton).setOnClickListener(DeckListClickListener(0, this))
        view.findViewById<View>(R.id.otherButton).setOnClickListener(DeckListClickListener(1, this))
        return view
    }
}
