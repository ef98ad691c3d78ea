/*
 * Sets the exercise's card filter for one deck and starts the exercise on the cards that pass it.
 * A lazily made CardFilter holds the grade range, both "last tested" bounds and the limit. The
 * range bar and the limit dialog write to it directly, and the "last tested" bounds are set in
 * LastTestedFilterDialog child dialogs. Five coroutines hand the filter's flows, and the deck's
 * matching count, to the observe functions. The grade observer turns isGradeRangeListenerEnabled
 * off while it moves the pins, so only the user's moves reach setGradeRange. Start takes the
 * matching cards, replaces this screen with the exercise, or shows a toast when none match.
 */
package com.evverix.forgetmenot.presentation.screen.cardfilterforexercise

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.App
import app.cards.CardDeck
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.android.flashcards.screen.cardfilterforexercise.CardFilterForExerciseEvent
import app.exercise.card.ExerciseFragment
import app.ui.ids.ViewIds
import app.ui.ids.screen.common.base.BaseFragment
import com.appyvet.materialrangebar.RangeBar
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.lasttested.LastTestedFilterDialog
import kotlinx.coroutines.launch
import unnamed.CardFilterClickListener

/**
 * The card filter, shown before the exercise of the deck given as the "deckId" argument: how many of
 * the deck's cards match the grade range and the "last tested" range, up to the limit. Start runs the
 * exercise on those cards.
 */
class CardFilterForExerciseFragment : BaseFragment() {
    @JvmField
    var controller: ExerciseEventHandlerBase<CardFilterForExerciseEvent>? = null

    /** Off while the grade observer moves the pins, so that only the user's moves change the range. */
    @JvmField
    var isGradeRangeListenerEnabled = true

    /**
     * Made on first access, in onViewCreated, when it loads the saved values. One instance per
     * fragment, so the setters and every observer share the same flows.
     */
    val filter by lazy { CardFilter(App.instance.database.keyValueQueries) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_card_filter_for_exercise, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read under ExerciseFragment.ARG_DECK_ID, the key that create writes. first throws for an
        // unknown id.
        val deck = App.instance.globalState.decks.first { it.id == requireArguments().getLong(ExerciseFragment.ARG_DECK_ID) }
        controller = object : ExerciseEventHandlerBase<CardFilterForExerciseEvent>() {
            override fun onEvent(event: CardFilterForExerciseEvent) {
                // Only ButtonClicked starts; any other event is ignored.
                if (event == CardFilterForExerciseEvent.ButtonClicked) start(deck)
            }
        }
        view.findViewById<View>(R.id.backButton).setOnClickListener(CardFilterClickListener(0, this))
        view.findViewById<View>(R.id.startButton).setOnClickListener(CardFilterClickListener(1, this))
        val gradeRangeBar = view.findViewById<RangeBar>(ViewIds.gradeRangeBar)
        // The bar ends at MAX_GRADE, so a right pin at the end also takes in every grade above it,
        // by CardFilter's range rule.
        gradeRangeBar.setTickEnd(CardFilter.MAX_GRADE.toFloat())
        // The pins' positions become an inclusive IntRange, and each change saved by setGradeRange
        // is kept for the next exercise.
        gradeRangeBar.setOnRangeBarChangeListener { _, left, right, _, _ ->
            if (isGradeRangeListenerEnabled) filter.setGradeRange(left..right)
        }
        // isFrom picks which bound the dialog edits.
        view.findViewById<View>(ViewIds.lastTestedFromButton).setOnClickListener {
            LastTestedFilterDialog.create(isFrom = true).show(childFragmentManager, null)
        }
        view.findViewById<View>(ViewIds.lastTestedToButton).setOnClickListener {
            LastTestedFilterDialog.create(isFrom = false).show(childFragmentManager, null)
        }
        view.findViewById<View>(ViewIds.limitButton).setOnClickListener { askLimit() }
        val scope = viewCoroutineScope!!
        // Each flow is collected in its own coroutine of the view scope, so one collector does not
        // wait on another.
        scope.launch { observeGradeRange(this, filter.gradeRange, this@CardFilterForExerciseFragment) }
        scope.launch { observeLastTestedFrom(this, filter.lastTestedFrom, this@CardFilterForExerciseFragment) }
        scope.launch { observeLastTestedTo(this, filter.lastTestedTo, this@CardFilterForExerciseFragment) }
        scope.launch { observeLimit(this, filter.limit, this@CardFilterForExerciseFragment) }
        // matchingCount recounts the deck after any change of range, bounds or limit.
        scope.launch { observeMatchingCards(this, filter.matchingCount(deck), this@CardFilterForExerciseFragment) }
    }

    /** Asks for the limit; an empty field means no limit. */
    private fun askLimit() {
        // An empty field, or text that is not a number, gives -1, meaning no limit. An entry of 0
        // keeps the limit at 0: take(0) matches no cards, and Start then only shows the toast.
        val input = EditText(requireContext())
        input.id = R.id.valueEditText
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.setHint(R.string.no_limit)
        if (filter.limit.value != -1) input.setText(filter.limit.value.toString())
        AlertDialog.Builder(requireContext()).setTitle(R.string.limit).setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> filter.setLimit(input.text.toString().toIntOrNull() ?: -1) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Runs the exercise on the matching cards in place of this screen; without any, says so. */
    private fun start(deck: CardDeck) {
        // The screen is popped off the back stack, then the exercise with the matching card ids is
        // added as a new entry. Back from the exercise therefore skips this filter.
        val cards = filter.matchingCards(deck)
        if (cards.isEmpty()) {
            Toast.makeText(requireContext(), R.string.no_cards_for_exercise, Toast.LENGTH_LONG).show()
            return
        }
        val screens = parentFragmentManager
        screens.popBackStack()
        screens.beginTransaction()
            .replace(R.id.fragmentContainer, ExerciseFragment.create(deck.id, cardIds = cards.map { it.cardId }.toLongArray()))
            .addToBackStack(null).commit()
    }

    companion object {
        /**
         * Stores the deck id under the key that onViewCreated reads.
         */
        fun create(deckId: Long) = CardFilterForExerciseFragment().apply {
            arguments = Bundle().apply { putLong(ExerciseFragment.ARG_DECK_ID, deckId) }
        }
    }
}
