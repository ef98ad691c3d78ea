/*
 * Shows up to five choices for one deck setting, the one named by the "setting" argument's
 * ordinal, and marks the choice that the deck's exercise preference holds. A clicked choice is
 * written through GlobalState.updateExercisePreference, which first gives the deck a preference
 * row of its own when it shares one. Option clicks arrive as ChoiceEvents at choiceController,
 * whose event position is the index into values(), while the timer's seconds dialog reports
 * through controller. After each write the options are redrawn from the stored preference, and the
 * arguments must hold the deck id as well as the setting, though create adds only the setting.
 */
package app.client.android.flashcards.screen.choice.panel

import app.study.session.settings.SettingsPurpose
import app.App
import app.cards.Grading
import app.cards.PronunciationPlan
import app.cards.TestingMethod as TestingMethods
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.android.flashcards.screen.choice.ChoiceEvent
import app.db.model.ExercisePreferenceDb
import app.db.model.GradingDb
import app.model.Entity
import app.ui.decksettings.observers.DeckSettingsFragment
import app.ui.decksettings.observers.gradingToText
import app.ui.decksettings.observers.motivationalTimerToText
import app.ui.decksettings.observers.pronunciationPlanToText
import app.ui.decksettings.observers.questionDisplayToText
import app.ui.decksettings.observers.testingMethodToText
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.presentation.screen.exampleexercise.ExampleExerciseFragment
import com.evverix.forgetmenot.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import unnamed.ChoiceClickListener
import unnamed.DialogDismissClickListener
import androidx.appcompat.app.AlertDialog

/**
 * ButtonClicked opens the seconds dialog; any other event reads and writes the number typed in it.
 */
sealed class ChoicePanelEvent {
    object ButtonClicked : ChoicePanelEvent()
    object DialogConfirmed : ChoicePanelEvent()
}

/**
 * The choices of one deck setting; the chosen one is written to the deck's exercise preference. For the
 * motivational timer, the button opens [dialog] for a number of seconds that the choices don't list.
 */
class ChoicePanelFragment : BaseFragment() {
    /**
     * Arguments store the ordinal, so the constants' order decides which setting a saved argument
     * means; the purpose goes to the example exercise.
     */
    enum class Setting(val title: Int, val purpose: SettingsPurpose) {
        QuestionDisplay(R.string.question_display, SettingsPurpose.ToDemonstrateQuestionDisplaySettings),
        TestingMethod(R.string.testing_method, SettingsPurpose.ToDemonstrateTestingMethodSettings),
        Grading(R.string.grading, SettingsPurpose.ToDemonstrateGradingSettings),
        MotivationalTimer(R.string.motivational_timer, SettingsPurpose.ToDemonstrateTimerSettings),
        PronunciationPlan(R.string.pronunciation_plan, SettingsPurpose.ToDemonstratePronunciationSettings)
    }

    @JvmField
    var controller: ExerciseEventHandlerBase<ChoicePanelEvent>? = null

    @JvmField
    var choiceController: ExerciseEventHandlerBase<ChoiceEvent>? = null

    /**
     * The dialog last opened by showDialog; it must have been shown before a confirm event, which
     * reads its text field.
     */
    @JvmField
    var dialog: AlertDialog? = null

    private val app: App get() = requireActivity().application as App

    private val setting: Setting get() = Setting.values()[requireArguments().getInt(ARG_SETTING)]

    /**
     * Looked up on each call, because updateExercisePreference and applyPreset replace the deck
     * with a changed copy. An id missing from the decks throws NoSuchElementException, and a
     * missing argument reads as 0.
     */
    private fun deck() = app.globalState.decks.first { it.id == requireArguments().getLong(DeckSettingsFragment.ARG_DECK_ID) }

    /**
     * The list order is the option order; only five options exist, and the longest list here, the
     * timer's, has exactly five.
     */
    private fun values(): List<Any> = when (setting) {
        Setting.QuestionDisplay -> listOf(true, false)
        Setting.TestingMethod -> TestingMethods.values().toList()
        Setting.Grading -> Grading.choices
        Setting.MotivationalTimer -> listOf(0, 10, 15, 30, 60)
        Setting.PronunciationPlan -> PronunciationPlan.values().toList()
    }

    private fun label(value: Any): String = when (setting) {
        Setting.QuestionDisplay -> questionDisplayToText(value as Boolean, requireContext())
        Setting.TestingMethod -> testingMethodToText(value as TestingMethods, requireContext())
        Setting.Grading -> gradingToText(value as Grading, requireContext())
        Setting.MotivationalTimer -> motivationalTimerToText(value as Int, requireContext())
        Setting.PronunciationPlan -> pronunciationPlanToText(value as PronunciationPlan, requireContext())
    }

    /**
     * The value compared with each choice. A grading counts as chosen when its rules equal a
     * choice's, and a deck without a grading row shows Grading.default, the first choice.
     */
    private fun current(preference: ExercisePreferenceDb): Any = when (setting) {
        Setting.QuestionDisplay -> preference.isQuestionDisplayed
        Setting.TestingMethod -> preference.testingMethod
        Setting.Grading -> app.database.gradingQueries.selectAll().executeAsList()
            .find { it.gradingId == preference.gradingId }?.let(::Grading) ?: Grading.default
        // A number of seconds set through the dialog that the list lacks, such as 20, leaves no
        // option selected.
        Setting.MotivationalTimer -> preference.timeForAnswer
        Setting.PronunciationPlan -> PronunciationPlan.of(preference.pronunciationPlanId)
    }

    private fun write(value: Any) {
        val gradings = app.database.gradingQueries
        // The lambda runs with the id of the row that is now the deck's own, which may be a fresh
        // copy rather than the one the deck had.
        app.globalState.updateExercisePreference(deck()) { queries, id ->
            when (setting) {
                Setting.QuestionDisplay -> queries.updateQuestionDisplayed(value as Boolean, id)
                Setting.TestingMethod -> queries.updateTestingMethod(value as TestingMethods, id)
                Setting.Grading -> with(value as Grading) {
                    // A grading row whose rules equal the choice is reused; only when none matches
                    // is a row with a new id inserted.
                    val gradingId = gradings.selectAll().executeAsList().find { Grading(it) == value }?.gradingId
                        ?: Entity.newId().also { gradings.insertGrading(GradingDb(it, onFirstCorrectAnswer, onFirstWrongAnswer,
                            askAgain, onRepeatedCorrectAnswer, onRepeatedWrongAnswer)) }
                    queries.updateGradingId(gradingId, id)
                }
                Setting.MotivationalTimer -> queries.updateTimeForAnswer(value as Int, id)
                // The ordinal is stored as the plan's id, and PronunciationPlan.of reads it back
                // by the same index, so the enum's order is the stored format.
                Setting.PronunciationPlan -> queries.updatePronunciationPlanId((value as PronunciationPlan).ordinal.toLong(), id)
            }
        }
        // Redraws from the stored preference so the selection follows what was written.
        showChoices()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_choice_panel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.titleTextView).setText(setting.title)
        view.findViewById<View>(R.id.backButton).setOnClickListener { requireActivity().onBackPressed() }
        view.findViewById<View>(R.id.exampleButton).setOnClickListener { ExampleExerciseFragment.open(this, deck().id, setting.purpose) }
        OPTIONS.forEachIndexed { index, id -> view.findViewById<View>(id).setOnClickListener(ChoiceClickListener(index, this)) }
        view.findViewById<View>(R.id.otherValueButton).apply {
            setOnClickListener(ChoiceClickListener(5, this@ChoicePanelFragment))
            // The other-value button shows only for the motivational timer, the one setting whose
            // value need not be in the list.
            visibility = if (setting == Setting.MotivationalTimer) View.VISIBLE else View.GONE
        }
        choiceController = object : ExerciseEventHandlerBase<ChoiceEvent>() {
            override fun onEvent(event: ChoiceEvent) {
                // FirstOptionClicked gives 0 through FifthOptionClicked 4, the same position as in
                // OPTIONS and values().
                val index = listOf(ChoiceEvent.FirstOptionClicked, ChoiceEvent.SecondOptionClicked, ChoiceEvent.ThirdOptionClicked,
                    ChoiceEvent.FourthOptionClicked, ChoiceEvent.FifthOptionClicked).indexOf(event)
                write(values()[index])
            }
        }
        controller = object : ExerciseEventHandlerBase<ChoicePanelEvent>() {
            override fun onEvent(event: ChoicePanelEvent) {
                if (event == ChoicePanelEvent.ButtonClicked) showDialog() else {
                    // toIntOrNull turns "20" into 20 and turns "", "1.5" or "abc" into null. Null
                    // and negative numbers only show the error toast, so nothing is written.
                    val seconds = dialog!!.findViewById<EditText>(R.id.valueEditText)!!.text.toString().toIntOrNull()
                    if (seconds == null || seconds < 0) {
                        Toast.makeText(requireContext(), R.string.error_message_not_seconds, Toast.LENGTH_LONG).show()
                    } else {
                        write(seconds)
                    }
                }
            }
        }
        showChoices()
    }

    private fun showDialog() {
        // Inflated without a parent, since the AlertDialog supplies the container through setView.
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_value, null)
        content.findViewById<View>(R.id.okButton).setOnClickListener(DialogDismissClickListener(0, this))
        content.findViewById<View>(R.id.cancelButton).setOnClickListener(DialogDismissClickListener(1, this))
        dialog = AlertDialog.Builder(requireContext()).setView(content).show()
    }

    private fun showChoices() {
        val values = values()
        val current = current(app.globalState.exercisePreference(deck()))
        // For the grading setting, four choices fill option1 to option4 and option5 is hidden; an
        // option is selected when its value equals the current one.
        OPTIONS.forEachIndexed { index, id ->
            val option = requireView().findViewById<TextView>(id)
            option.visibility = if (index < values.size) View.VISIBLE else View.GONE
            if (index < values.size) {
                option.text = label(values[index])
                option.isSelected = values[index] == current
            }
        }
    }

    companion object {
        private const val ARG_SETTING = "setting"
        /**
         * The five option views, whose positions match both values() and the ChoiceEvent order.
         */
        private val OPTIONS = intArrayOf(R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5)

        /**
         * Only the setting's ordinal is put here; the caller must add the deck id under
         * DeckSettingsFragment.ARG_DECK_ID.
         */
        fun create(setting: Setting) = ChoicePanelFragment().apply { arguments = Bundle().apply { putInt(ARG_SETTING, setting.ordinal) } }
    }
}
