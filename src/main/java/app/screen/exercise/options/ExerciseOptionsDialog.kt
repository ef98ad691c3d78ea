/*
 * Shows a bottom sheet of ten option rows. onCreateDialog sets BottomSheetShowListener as the show
 * listener of the dialog the superclass builds. onViewCreated gives each row an
 * ActionClickListener with its own zero-based index and this dialog. The owner sets eventHandler.
 */
package app.screen.exercise.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.EventHandler
import app.dialog.BottomSheetShowListener
import app.screen.exercise.ExerciseEvent
import com.evverix.forgetmenot.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ActionClickListener

/**
 * The exercise's options, a bottom sheet. Its rows are options 1 (edit the card), 2 (speak the question), 3 (speak
 * the answer), 4 (show a hint), 5 (learned / not learned), 6 (card appearance), 7 (walking mode), 8 (exercise
 * settings), 9 (search in the deck) and 10 (finish).
 */
class ExerciseOptionsDialog : BottomSheetDialogFragment() {
    @JvmField
    var eventHandler: EventHandler<ExerciseEvent>? = null

    /**
     * The listener is attached before the dialog shows, so it runs each time the sheet appears.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(BottomSheetShowListener) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_exercise_options, container, false)

    /**
     * Each index is one less than the option number in the class comment: row 1 (edit card) gets 0
     * and row 10 (finish) gets 9. What counts is the index each row gets, not the order of these
     * calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.editCardOption).setOnClickListener(ActionClickListener(0, this))
        view.findViewById<View>(R.id.speakQuestionOption).setOnClickListener(ActionClickListener(1, this))
        view.findViewById<View>(R.id.speakAnswerOption).setOnClickListener(ActionClickListener(2, this))
        view.findViewById<View>(R.id.hintOption).setOnClickListener(ActionClickListener(3, this))
        view.findViewById<View>(R.id.learnedOption).setOnClickListener(ActionClickListener(4, this))
        view.findViewById<View>(R.id.cardAppearanceOption).setOnClickListener(ActionClickListener(5, this))
        view.findViewById<View>(R.id.walkingModeOption).setOnClickListener(ActionClickListener(6, this))
        view.findViewById<View>(R.id.exerciseSettingsOption).setOnClickListener(ActionClickListener(7, this))
        view.findViewById<View>(R.id.searchOption).setOnClickListener(ActionClickListener(8, this))
        view.findViewById<View>(R.id.finishOption).setOnClickListener(ActionClickListener(9, this))
    }
}
