/*
 * Shows a deck's exercise settings and keeps each row's value in step with the deck's exercise
 * preference. The deck comes from the id argument that create sets, and open passes the same id on
 * to each screen it opens: card inversion, intervals, or one of five choice panels. A
 * MutableStateFlow holds the preference. Preset events change presets in the global state and then
 * reload the preference. One coroutine per setting gets a flow mapped from it.
 */
package app.ui.decksettings.observers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.App
import app.cards.CardDeck
import app.cards.CardsGroup
import app.cards.Grading
import app.cards.PronunciationPlan
import android.widget.Toast
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.android.flashcards.screen.deckeditor.decksettings.preset.PresetEvent
import com.evverix.forgetmenot.presentation.screen.deckeditor.decksettings.preset.PresetView
import app.client.android.flashcards.screen.choice.panel.ChoicePanelFragment
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.cardinversion.CardInversionFragment
import com.evverix.forgetmenot.presentation.screen.intervals.IntervalsFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A deck's exercise settings, one row each; a row opens the screen that changes it.
 */
class DeckSettingsFragment : BaseFragment() {
    /**
     * Casts the activity's application, so the host must run under App and the fragment must be
     * attached.
     */
    private val app: App get() = requireActivity().application as App

    /**
     * Looked up again on each read, by the id in the arguments; first throws when no deck in the
     * global state has that id.
     */
    val deck: CardDeck get() = app.globalState.decks.first { it.id == requireArguments().getLong(ARG_DECK_ID) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_deck_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.backButton).setOnClickListener { requireActivity().onBackPressed() }
        view.findViewById<View>(R.id.cardInversionButton).setOnClickListener { open(CardInversionFragment()) }
        view.findViewById<View>(R.id.intervalsButton).setOnClickListener { open(IntervalsFragment()) }
        for ((button, setting) in listOf(R.id.questionDisplayButton to ChoicePanelFragment.Setting.QuestionDisplay,
            R.id.testingMethodButton to ChoicePanelFragment.Setting.TestingMethod,
            R.id.gradingButton to ChoicePanelFragment.Setting.Grading,
            R.id.motivationalTimerButton to ChoicePanelFragment.Setting.MotivationalTimer,
            R.id.pronunciationPlanButton to ChoicePanelFragment.Setting.PronunciationPlan)) {
            view.findViewById<View>(button).setOnClickListener { open(ChoicePanelFragment.create(setting)) }
        }
        val database = app.database
        // Read once here and again after every preset event. A new value reaches the mapped flows
        // below only when it differs from the held one, because MutableStateFlow drops equal
        // values.
        val preference = MutableStateFlow(app.globalState.exercisePreference(deck))
        val presetView = view.findViewById<PresetView>(R.id.presetView)
        presetView.showPreset(preference.value.name)
        presetView.controller = object : ExerciseEventHandlerBase<PresetEvent>() {
            override fun onEvent(event: PresetEvent) {
                when (event) {
                    PresetEvent.ButtonClicked -> presetView.showPopup(app.globalState.presets())
                    PresetEvent.PopupItemClicked -> presetView.showNameDialog()
                    PresetEvent.DialogConfirmed -> presetView.typedName().let { name ->
                        if (name.isEmpty()) {
                            // An empty name is refused with a message and nothing is saved; the
                            // preference is still reloaded below.
                            Toast.makeText(requireContext(), R.string.error_message_empty_name, Toast.LENGTH_LONG).show()
                        } else {
                            app.globalState.savePreset(deck, name)
                        }
                    }
                    is PresetEvent.FirstPresetAction -> {
                        app.globalState.applyPreset(deck, event.id)
                        presetView.popup?.dismiss()
                    }
                    is PresetEvent.SecondPresetAction -> {
                        app.globalState.removePreset(event.id)
                        // The popup is shown again at once, so the removed preset drops out of its
                        // list.
                        presetView.showPopup(app.globalState.presets())
                    }
                }
                // Runs after every event, whichever branch ran, so the row values and the preset
                // name follow any change the event made.
                preference.value = app.globalState.exercisePreference(deck)
                presetView.showPreset(preference.value.name)
            }
        }
        // BaseFragment.onViewCreated makes this scope, and super has already run it. The scope is
        // cancelled in onDestroyView, which stops every coroutine launched below.
        val scope = viewCoroutineScope!!
        scope.launch { observeSelectedCardInversion(this, preference.map { it.cardInversion }, this@DeckSettingsFragment) }
        scope.launch { observeSelectedQuestionDisplay(this, preference.map { it.isQuestionDisplayed }, this@DeckSettingsFragment) }
        scope.launch { observeSelectedTestingMethod(this, preference.map { it.testingMethod }, this@DeckSettingsFragment) }
        scope.launch {
            // Each new preference reloads all intervals from the database and keeps those of its
            // scheme; e.g. scheme 3 keeps only rows whose intervalSchemeId is 3.
            observeSelectedIntervals(this, preference.map { exercisePreference ->
                CardsGroup(database.intervalQueries.selectAll().executeAsList().filter { it.intervalSchemeId == exercisePreference.intervalSchemeId })
            }, this@DeckSettingsFragment)
        }
        scope.launch {
            // Falls back to Grading.default when no stored grading has the preference's gradingId.
            observeSelectedGrading(this, preference.map { exercisePreference ->
                database.gradingQueries.selectAll().executeAsList().find { it.gradingId == exercisePreference.gradingId }?.let(::Grading) ?: Grading.default
            }, this@DeckSettingsFragment)
        }
        scope.launch { observeSelectedMotivationalTimer(this, preference.map { it.timeForAnswer }, this@DeckSettingsFragment) }
        scope.launch {
            observeSelectedPronunciationPlan(this, preference.map { PronunciationPlan.of(it.pronunciationPlanId) }, this@DeckSettingsFragment)
        }
    }

    /** Opens a screen that changes one setting of this deck; Back returns here. */
    private fun open(screen: androidx.fragment.app.Fragment) {
        // Keeps any arguments the screen already has and adds the deck id under ARG_DECK_ID, the
        // key this screen reads.
        screen.arguments = (screen.arguments ?: Bundle()).apply { putLong(ARG_DECK_ID, deck.id) }
        parentFragmentManager.beginTransaction().replace(R.id.fragmentContainer, screen).addToBackStack(null).commit()
    }

    companion object {
        const val ARG_DECK_ID = "deckId"

        /**
         * Sets the argument that deck reads; without arguments, requireArguments in deck throws.
         */
        fun create(deckId: Long) = DeckSettingsFragment().apply { arguments = Bundle().apply { putLong(ARG_DECK_ID, deckId) } }
    }
}
