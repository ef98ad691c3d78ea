package app.favoritecards

import app.cards.GlobalState
import com.evverix.forgetmenot.R

/** The cards marked as favourites, with question and answer. */
class FavoriteCardsFragment : ListScreenFragment(R.string.title_favorite_cards, R.string.no_cards) {
    override fun rows(state: GlobalState) =
        state.decks.flatMap { it.getCards() }.filter { it.isFavorite() }.map { it.getQuestion() to it.getAnswer() }
}
