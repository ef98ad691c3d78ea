package app.domain.search.state

import app.base.FlowModel
import app.cards.CardDeck
import app.cards.ExerciseCardModel
import app.speech.backgroundContext
import kotlinx.coroutines.withContext

/** A card that search found, with its deck. */
class SearchedCard(val card: ExerciseCardModel, val deck: CardDeck) {
    val isFavorite: Boolean get() = card.isFavorite
}

/** The search text and the cards whose question or answer holds it. */
class SearcherState : FlowModel() {
    var searchText by flowProperty("")
    var isSearching by flowProperty(false)
    var searchResult by flowProperty(emptyList<SearchedCard>())

    /** Searches the cards of [decks] for [text], off the main thread; an empty text finds nothing. */
    suspend fun search(text: String, decks: Collection<CardDeck>) {
        searchText = text
        isSearching = true
        searchResult = if (text.isEmpty()) emptyList() else withContext(backgroundContext) {
            decks.flatMap { deck -> deck.getCards().map { SearchedCard(it, deck) } }.filter {
                it.card.getQuestion().contains(text, ignoreCase = true) || it.card.getAnswer().contains(text, ignoreCase = true)
            }
        }
        isSearching = false
    }
}
