/*
 * Lets the user choose whether a deck's cards are asked with question and answer swapped: never,
 * always, every other lap or at random. BUTTONS lists the back button followed by one button per
 * CardInversion mode. Each button gets a CardInversionClickListener with its index in that list.
 * The controller maps the mode events to a CardInversion and stores it in the deck's exercise
 * preference through the global state. It then calls showSelected, which reads the preference back
 * and marks the matching button. An example button opens an exercise demonstrating the setting.
 */
package com.evverix.forgetmenot.presentation.screen.cardinversion

import app.study.session.settings.SettingsPurpose
import com.evverix.forgetmenot.presentation.screen.exampleexercise.ExampleExerciseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.App
import app.cards.CardInversion
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.core.presentation.screen.cardinversion.CardInversionEvent
import app.ui.decksettings.observers.DeckSettingsFragment
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.R
import unnamed.CardInversionClickListener

/**
 * Chooses when a deck's cards are asked the other way round: the answer shown, the question asked.
 */
class CardInversionFragment : BaseFragment() {
    @JvmField
    var controller: ExerciseEventHandlerBase<CardInversionEvent>? = null

    private val app: App get() = requireActivity().application as App

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_card_inversion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener's index is its button's position in BUTTONS, so index 0 is back.
        BUTTONS.forEachIndexed { index, id -> view.findViewById<View>(id).setOnClickListener(CardInversionClickListener(index, this)) }
        view.findViewById<View>(R.id.exampleButton).setOnClickListener {
            ExampleExerciseFragment.open(this, deck().id, SettingsPurpose.ToDemonstrateCardInversionSettings)
        }
        controller = object : ExerciseEventHandlerBase<CardInversionEvent>() {
            override fun onEvent(event: CardInversionEvent) {
                val cardInversion = when (event) {
                    CardInversionEvent.OffButtonClicked -> CardInversion.Off
                    CardInversionEvent.OnButtonClicked -> CardInversion.On
                    CardInversionEvent.EveryOtherLapButtonClicked -> CardInversion.EveryOtherLap
                    CardInversionEvent.RandomlyButtonClicked -> CardInversion.Randomly
                }
                // Written first, then showSelected reads the stored preference back, so the marked
                // button reflects what was actually saved.
                app.globalState.updateExercisePreference(deck()) { queries, id -> queries.updateCardInversion(cardInversion, id) }
                showSelected()
            }
        }
        showSelected()
    }

    /**
     * Looked up anew on each call, so it follows changes in the global state. It throws if the
     * deck is gone.
     */
    private fun deck() = app.globalState.decks.first { it.id == requireArguments().getLong(DeckSettingsFragment.ARG_DECK_ID) }

    private fun showSelected() {
        val selected = app.globalState.exercisePreference(deck()).cardInversion
        // ordinal + 1 skips the back button, so the mode with ordinal 0 marks BUTTONS[1]. This
        // relies on CardInversion's declaration order matching BUTTONS from index 1.
        CardInversion.values().forEach { requireView().findViewById<View>(BUTTONS[it.ordinal + 1]).isSelected = it == selected }
    }

    private companion object {
        /** Back, then one button for each CardInversion, in CardInversionClickListener's order. */
        val BUTTONS = intArrayOf(R.id.backButton, R.id.offButton, R.id.onButton, R.id.everyOtherLapButton, R.id.randomlyButton)
    }
}
