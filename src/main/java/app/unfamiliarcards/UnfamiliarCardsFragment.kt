package app.unfamiliarcards

import app.cards.GlobalState
import app.favoritecards.ListScreenFragment
import com.evverix.forgetmenot.R

/** The cards marked as unfamiliar, with question and answer. */
class UnfamiliarCardsFragment : ListScreenFragment(R.string.title_unfamiliar_cards, R.string.no_cards) {
    override fun rows(state: GlobalState) =
        state.decks.flatMap { it.getCards() }.filter { it.isUnfamiliar() }.map { it.getQuestion() to it.getAnswer() }
}
