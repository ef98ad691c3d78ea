/*
 * Shows a deck's name and its card count before autoplay starts. The companion's open refuses
 * decks without cards and otherwise shows this screen through ExerciseSettingsFragment.open. In
 * onViewCreated, the back and start buttons get CardFilterForAutoplayClickListener instances built
 * with 0 and 1 and this fragment. The controller handles StartButtonClicked by opening a
 * PlayerFragment for the deck through the same ExerciseSettingsFragment.open.
 */
package com.evverix.forgetmenot.presentation.screen.cardfilterforautoplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.App
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.core.presentation.screen.cardfilter.CardFilterForAutoplayEvent
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.exercisesettings.ExerciseSettingsFragment
import com.evverix.forgetmenot.presentation.screen.player.PlayerFragment
import unnamed.CardFilterForAutoplayClickListener

/** Before autoplay: the deck and the number of its cards that will be played; Start opens the player. */
class CardFilterForAutoplayFragment : BaseFragment() {
    @JvmField
    var controller: ExerciseEventHandlerBase<CardFilterForAutoplayEvent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_card_filter_for_autoplay, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // first throws if no deck has the ARG_DECK_ID id.
        val deck = App.instance.globalState.decks.first { it.id == requireArguments().getLong(ARG_DECK_ID) }
        val count = deck.getCards().size
        view.findViewById<TextView>(R.id.titleTextView).text = deck.name
        // The quantity picks the plural form: 1 gives the singular, 3 gives the plural, each
        // filled in with the count.
        view.findViewById<TextView>(R.id.matchingCardsTextView).text = resources.getQuantityString(R.plurals.number_of_cards, count, count)
        // The back button's listener is built with 0 and the start button's with 1.
        view.findViewById<View>(R.id.backButton).setOnClickListener(CardFilterForAutoplayClickListener(0, this))
        view.findViewById<View>(R.id.startButton).setOnClickListener(CardFilterForAutoplayClickListener(1, this))
        controller = object : ExerciseEventHandlerBase<CardFilterForAutoplayEvent>() {
            override fun onEvent(event: CardFilterForAutoplayEvent) = when (event) {
                // Opens the player for the same deck id through the parent fragment manager.
                CardFilterForAutoplayEvent.StartButtonClicked -> ExerciseSettingsFragment.open(parentFragmentManager, PlayerFragment.create(deck.id))
            }
        }
    }

    companion object {
        const val ARG_DECK_ID = "deckId"

        /** Opens autoplay of the deck with [deckId] over the current screen of [screens]; a deck without cards says so instead. */
        fun open(screens: FragmentManager, deckId: Long) {
            // The application is the Toast's context, since no fragment of this screen exists yet.
            val context = App.instance
            // first throws for an unknown deck id. An empty deck only shows the toast and opens
            // nothing.
            if (context.globalState.decks.first { it.id == deckId }.getCards().isEmpty()) {
                Toast.makeText(context, R.string.no_cards_for_autoplay, Toast.LENGTH_LONG).show()
            } else {
                ExerciseSettingsFragment.open(screens, CardFilterForAutoplayFragment().apply {
                    arguments = Bundle().apply { putLong(ARG_DECK_ID, deckId) }
                })
            }
        }
    }
}
