/*
 * Runs one exercise screen. onViewCreated builds or reuses the Exercise, gives one state provider
 * to both the event handler and the quiz presenter, and collects that provider's state into show.
 * show puts one page at a time into pageContainer: a quiz page for a ListExercise, or a card page
 * for an ExerciseCard, reused while screenModel is set. It then starts the answer timer and hands
 * the card to ExerciseSpeech. Buttons, the options dialog and volume-key presses end either as
 * events dispatched to eventHandler or as actions performed on the exercise. onDestroyView clears
 * the fields tied to the view but keeps exercise, so a recreated view continues the same exercise.
 */
package app.exercise.card

import android.media.ToneGenerator
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import app.App
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.deck.CurrentDeckHolder
import app.client.android.flashcards.screen.exercise.gesture.KeyGestureDetector
import app.exercise.card.off.ExerciseCardPresenter
import app.screen.exercise.confirm.ExerciseConfirmDialog
import app.screen.exercise.options.ExerciseOptionsDialog
import app.screen.shared.quiz.QuizViewHolder
import app.speech.ExerciseStateProvider
import app.speech.LongTermStateSaver
import app.speech.ToneGeneratorProvider
import app.study.session.settings.SettingsPurpose
import app.study.session.settings.SettingsStateBuilder
import app.study.session2.Exercise
import app.study.session2.ExerciseCard
import app.study.session2.ExerciseModel
import app.study.session2.ListExercise
import app.ui.ids.screen.common.base.BaseFragment
import app.ui.quiz.QuizPresenter
import app.ui.visible.LearnStatus
import app.ui.visible.OnScreenFrame
import app.walkingmode.settings.KeyPressAction
import app.walkingmode.settings.VolumeKeyFlows
import app.screen.exercise.ExerciseEvent as OptionEvent
import app.client.android.flashcards.screen.exercise.ExerciseEvent as VolumeKeyEvent
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.common.mainactivity.MainActivity
import com.evverix.forgetmenot.presentation.screen.exercisesettings.ExerciseSettingsFragment
import com.evverix.forgetmenot.presentation.screen.cardappearance.CardAppearanceFragment
import com.evverix.forgetmenot.presentation.screen.cardeditor.CardEditorFragment
import com.evverix.forgetmenot.presentation.screen.search.SearchFragment
import com.evverix.forgetmenot.presentation.screen.walkingmodesettings.WalkingModeSettingsFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.GestureHandler

/**
 * The exercise: one card at a time, a card page for recall, typed and printed cards and a quiz page
 * for four-choice cards. Run on a deck's cards, or, with a [SettingsPurpose], as the example
 * exercise of a deck setting, which writes nothing.
 */
class ExerciseFragment : BaseFragment(), ExerciseCardPresenter {
    /**
     * Cleared when a quiz page shows and when the view is destroyed. While it is null, show builds
     * a new card page, and the volume keys' Remember / Not remember do nothing.
     */
    @JvmField var screenModel: ExerciseScreenModel? = null
    /**
     * The current card page: answer and onCardSizeChanged look up its views, and show reuses it
     * while screenModel is set.
     */
    @JvmField var contentView: View? = null
    @JvmField var cardFrame: View? = null
    @JvmField var cardAtRest = true
    @JvmField var eventHandler: ExerciseEventHandler? = null
    /**
     * Must be set before onCardSizeChanged runs, which reads it with !!.
     */
    @JvmField var cardSize: Size? = null
    /**
     * onDestroyView leaves this set, so a recreated view resumes the same exercise instead of
     * creating another.
     */
    var exercise: Exercise? = null
        private set
    private var quizPresenter: QuizPresenter? = null
    /**
     * The item last put on screen, compared by identity in show.
     */
    private var shownItem: ExerciseModel? = null
    /**
     * The running countdown; startTimer cancels it before starting another.
     */
    private var timer: Job? = null
    private val speech = ExerciseSpeech()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_exercise, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val globalState = App.instance.globalState
        // Throws NoSuchElementException if no deck in the global state has the id passed in the
        // arguments.
        val deck = globalState.decks.first { it.id == requireArguments().getLong(ARG_DECK_ID) }
        val purpose = requireArguments().getSerializable(ARG_PURPOSE) as SettingsPurpose?
        val exercise = this.exercise ?: (if (purpose == null)
            Exercise.create(deck, globalState, requireArguments().getLongArray(ARG_CARD_IDS)?.toSet())
        else Exercise(SettingsStateBuilder(deck).buildState(purpose), globalState, false)).also { this.exercise = it }
        // This one provider goes to both the event handler and the quiz presenter, and its state
        // is collected below.
        val provider = ExerciseStateProvider(exercise.state)
        // Saving reaches the handlers as a callback onto exercise.save().
        val saver = LongTermStateSaver { exercise.save() }
        eventHandler = ExerciseEventHandler(exercise, saver, provider)
        quizPresenter = QuizPresenter(exercise, saver, provider)
        view.findViewById<View>(R.id.backButton).setOnClickListener { requireActivity().onBackPressed() }
        // The settings example has no back button.
        view.findViewById<View>(R.id.backButton).visibility = if (purpose == null) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.optionsButton).setOnClickListener {
            ExerciseOptionsDialog().also { it.eventHandler = optionsController }.show(childFragmentManager, null)
        }
        // Every new state is rendered by show, in viewCoroutineScope.
        viewCoroutineScope!!.launch { provider.state.collect { show(it) } }
    }

    /** What the exercise options and the finish question do. */
    private val optionsController = object : ExerciseEventHandlerBase<OptionEvent>() {
        override fun onEvent(event: OptionEvent) {
            // Every option needs a current card; with none, the event is ignored.
            val card = exercise?.current?.source ?: return
            when (event) {
                OptionEvent.FirstOptionSelected -> ExerciseSettingsFragment.open(parentFragmentManager, CardEditorFragment.create(this@ExerciseFragment))
                OptionEvent.SecondOptionSelected -> speech.speakQuestion(card)
                OptionEvent.ThirdOptionSelected -> speech.speakAnswer(card)
                // Selects one more letter of the answer than the hint holds. With answer "cat" and
                // hint "ca" it selects "cat"; with no hint it selects "c".
                OptionEvent.FourthOptionSelected ->
                    eventHandler!!.dispatch(ExerciseEvent.Select(card.answer.take((card.hint?.length ?: 0) + 1)))
                // Toggles the card's learned flag.
                OptionEvent.FifthOptionSelected -> exercise!!.setLearned(!card.isLearned)
                OptionEvent.SixthOptionSelected -> ExerciseSettingsFragment.open(parentFragmentManager, CardAppearanceFragment())
                OptionEvent.SeventhOptionSelected -> ExerciseSettingsFragment.open(parentFragmentManager, WalkingModeSettingsFragment())
                OptionEvent.EighthOptionSelected -> ExerciseSettingsFragment.open(parentFragmentManager, ExerciseSettingsFragment())
                OptionEvent.NinthOptionSelected -> {
                    // Sets the deck holder's screen to the card's deck before the search screen
                    // opens.
                    CurrentDeckHolder.provider.set(CurrentDeckHolder.DeckScreen(CurrentDeckHolder.ScreenState(card.deck)))
                    ExerciseSettingsFragment.open(parentFragmentManager, SearchFragment())
                }
                // The confirm dialog gets this same controller, so its DialogConfirmed comes back
                // here and finishes the exercise.
                OptionEvent.TenthOptionSelected ->
                    ExerciseConfirmDialog().also { it.eventHandler = this }.show(childFragmentManager, null)
                OptionEvent.DialogConfirmed -> eventHandler!!.dispatch(ExerciseEvent.Finish.INSTANCE)
                else -> Unit
            }
        }
    }

    /**
     * Walking mode: while the exercise shows, the volume keys' single, double and long presses come
     * here (GestureHandler), and each does the action that the walking-mode settings give it.
     */
    @JvmField var controller: ExerciseEventHandlerBase<VolumeKeyEvent>? = object : ExerciseEventHandlerBase<VolumeKeyEvent>() {
        private val actions = VolumeKeyFlows(App.instance.walkingModePreference)

        override fun onEvent(event: VolumeKeyEvent) {
            // Only VolumeKeyPressed events are expected; any other event type fails this cast.
            val press = (event as VolumeKeyEvent.VolumeKeyPressed).volumeKeyPress
            viewCoroutineScope!!.launch {
                // The action map is read anew on each press, so a change to the walking-mode
                // settings applies to the next press. getValue throws if the press has no entry.
                when (actions.actionMapFlow.first().getValue(press)) {
                    KeyPressAction.SHOW_ANSWER -> eventHandler!!.dispatch(ExerciseEvent.Reveal.INSTANCE)
                    // Only the card page has Remember / Not remember.
                    KeyPressAction.REMEMBER -> if (screenModel != null) answer(Exercise.ExerciseAction.Remember)
                    KeyPressAction.NOT_REMEMBER -> if (screenModel != null) answer(Exercise.ExerciseAction.NotRemember)
                    KeyPressAction.NEXT -> eventHandler!!.dispatch(ExerciseEvent.Reset.INSTANCE)
                    // The hint, learned and speak actions reuse the options menu's handling of the
                    // same rows.
                    KeyPressAction.SHOW_HINT -> optionsController.dispatch(OptionEvent.FourthOptionSelected)
                    KeyPressAction.SWITCH_LEARNED -> optionsController.dispatch(OptionEvent.FifthOptionSelected)
                    KeyPressAction.SPEAK_QUESTION -> optionsController.dispatch(OptionEvent.SecondOptionSelected)
                    KeyPressAction.SPEAK_ANSWER -> optionsController.dispatch(OptionEvent.ThirdOptionSelected)
                    KeyPressAction.NO_ACTION -> Unit
                }
            }
        }
    }

    init {
        // The key gesture detector observes the fragment's lifecycle from construction on.
        lifecycle.addObserver(KeyGestureDetector(this, GestureHandler(0, this), GestureHandler(1, this)))
    }

    private fun show(state: Exercise.ExerciseState) {
        // A finished exercise stops the timer. Only a real exercise, not a settings example, shows
        // the toast and leaves the screen.
        if (state.isFinished) {
            stopTimer()
            if (requireArguments().getSerializable(ARG_PURPOSE) == null) {
                Toast.makeText(requireContext(), R.string.exercise_finished, Toast.LENGTH_SHORT).show()
                requireActivity().onBackPressed()
            }
            return
        }
        // A position past the items shows nothing.
        val item = state.items.getOrNull(state.position) ?: return
        // A new state for the same item does not rebuild the page or restart the timer and speech.
        if (item === shownItem) return
        shownItem = item
        // Speech restarts for each item, which cancels any wait to speak the previous card's
        // sides.
        speech.onShown(viewCoroutineScope!!, item.source)
        val container = requireView().findViewById<FrameLayout>(R.id.pageContainer)
        if (item is ListExercise) {
            // Clearing screenModel makes the next card item build a fresh card page, because the
            // quiz page replaced the old one.
            screenModel = null
            val frame = newPage(container, R.layout.page_quiz)
            QuizViewHolder(frame, quizPresenter!!, viewCoroutineScope!!).bind(item)
        } else if (item is ExerciseCard) {
            val frame = if (screenModel == null) newCardPage(container) else contentView as OnScreenFrame
            ExerciseScreenInit(this, item).invoke(frame)
        }
        // The timer restarts for every new item, quiz or card.
        startTimer(item)
    }

    private fun newPage(container: FrameLayout, layout: Int): OnScreenFrame {
        val frame = OnScreenFrame(requireContext(), null, 0, 0, 12)
        layoutInflater.inflate(layout, frame, true)
        // Only one page stays in the container: the previous page is removed before the new one is
        // added.
        container.removeAllViews()
        container.addView(frame)
        frame.shown = true
        return frame
    }

    private fun newCardPage(container: FrameLayout): OnScreenFrame {
        val frame = newPage(container, R.layout.page_exercise_card)
        // Both fields refer to the same frame.
        contentView = frame
        cardFrame = frame
        frame.addScrollListener(ScrollListener(frame, this))
        App.instance.cardAppearance.applyTo(frame.findViewById(R.id.questionTextView), frame.findViewById(R.id.answerTextView))
        frame.runWhenOnScreen(CardViewBinder(this))
        frame.findViewById<View>(R.id.showQuestionButton).setOnClickListener {
            // Marks the question as displayed on the current card's state; ExerciseSpeech waits
            // for this flag to speak an auto-spoken question.
            screenModel!!.exerciseCard.value.source.isQuestionDisplayed = true
        }
        frame.findViewById<View>(R.id.showAnswerButton).setOnClickListener { eventHandler!!.dispatch(ExerciseEvent.Reveal.INSTANCE) }
        frame.findViewById<View>(R.id.rememberButton).setOnClickListener { answer(Exercise.ExerciseAction.Remember) }
        frame.findViewById<View>(R.id.notRememberButton).setOnClickListener { answer(Exercise.ExerciseAction.NotRemember) }
        val input = frame.findViewById<EditText>(R.id.answerInput)
        // Each text change is dispatched, including the clearing that answer does.
        input.doAfterTextChanged { eventHandler!!.dispatch(ExerciseEvent.Input(it.toString())) }
        val selectionListener = SelectionListener(this)
        // Selection changes of the input are caught from the accessibility event the view sends;
        // super still sends the event as before.
        input.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
                    selectionListener.invoke(input.selectionStart, input.selectionEnd)
                }
                super.sendAccessibilityEvent(host, eventType)
            }
        }
        return frame
    }

    /** Remember / Not remember: the card is answered so, and the next one comes. */
    private fun answer(action: Exercise.ExerciseAction) {
        // The answer is recorded first. Then the input is cleared, which dispatches an empty
        // Input, and Reset is dispatched.
        exercise!!.perform(action)
        contentView!!.findViewById<EditText>(R.id.answerInput).text.clear()
        eventHandler!!.dispatch(ExerciseEvent.Reset.INSTANCE)
    }

    /** With a time for an answer in the deck's settings, counts it down; then the answer shows and a tone sounds. */
    private fun startTimer(item: ExerciseModel) {
        // Any previous countdown stops before deciding whether to start a new one.
        stopTimer()
        val seconds = App.instance.globalState.exercisePreference(item.source.deck).timeForAnswer
        // There is no countdown when the deck's time is zero or less, or when the answer is
        // already shown.
        if (seconds <= 0 || item.source.isAnswerShown) return
        val timerView = requireView().findViewById<TextView>(R.id.timerTextView)
        timer = viewCoroutineScope!!.launch {
            // With 3 seconds the view shows 3, 2, 1, one second each. Then it clears, the answer
            // is revealed, and a 200 ms beep plays if a tone generator is available.
            for (left in seconds downTo 1) {
                timerView.text = left.toString()
                delay(1000)
            }
            timerView.text = ""
            eventHandler!!.dispatch(ExerciseEvent.Reveal.INSTANCE)
            ToneGeneratorProvider.instance()?.startTone(ToneGenerator.TONE_PROP_BEEP, 200)
        }
    }

    fun stopTimer() {
        timer?.cancel()
        // With no view, only the job is cancelled.
        view?.findViewById<TextView>(R.id.timerTextView)?.text = ""
    }

    /** The question keeps a third of the card's height, so the answer does not move it. */
    fun onCardSizeChanged() {
        // With a card height of 900 px the question keeps at least 300 px; cardSize must be set
        // first.
        contentView?.findViewById<TextView>(R.id.questionTextView)?.minHeight = cardSize!!.height / 3
    }

    override fun onCardLabelClick(status: LearnStatus) {
        // A tap toggles: a LEARNED label unmarks the card, and any other status marks it learned.
        exercise!!.setLearned(status != LearnStatus.LEARNED)
    }

    /**
     * While resumed under MainActivity, applies the fullscreen setting for the exercise.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.fullscreenListener?.onFullscreenChanged(App.instance.themeSettings.fullscreen.value.inExercise)
    }

    /**
     * Goes back to the fullscreen setting for other screens.
     */
    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.fullscreenListener?.onFullscreenChanged(App.instance.themeSettings.fullscreen.value.inOtherPlaces)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // References to the old view are dropped. shownItem is cleared so the recreated view shows
        // the current item again instead of skipping it by identity.
        screenModel = null
        contentView = null
        cardFrame = null
        shownItem = null
    }

    companion object {
        /**
         * Argument keys read in onViewCreated and show.
         */
        const val ARG_DECK_ID = "deckId"
        const val ARG_PURPOSE = "purpose"
        const val ARG_CARD_IDS = "cardIds"

        /** With [cardIds], the exercise takes only those of the deck's cards. */
        fun create(deckId: Long, purpose: SettingsPurpose? = null, cardIds: LongArray? = null) = ExerciseFragment().apply {
            // A null purpose or cardIds is stored as null. A null purpose makes a real exercise,
            // and null cardIds pass null to Exercise.create.
            arguments = Bundle().apply {
                putLong(ARG_DECK_ID, deckId)
                putSerializable(ARG_PURPOSE, purpose)
                putLongArray(ARG_CARD_IDS, cardIds)
            }
        }

        @JvmStatic
        fun updateCardSize(fragment: ExerciseFragment, size: Size) {
            // The size update is posted to the view's queue; with no view it is dropped.
            fragment.view?.post(SizeUpdater(fragment, size))
        }
    }
}
