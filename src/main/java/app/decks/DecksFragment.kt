package app.decks

import app.cards.GlobalState
import com.evverix.forgetmenot.R

/** The decks, each with its number of cards. */
class DecksFragment : ListScreenFragment(R.string.title_decks, R.string.no_decks) {
    override fun rows(state: GlobalState) = state.decks.map { deck ->
        val count = deck.getCards().size
        deck.name to resources.getQuantityString(R.plurals.number_of_cards, count, count)
    }
}
