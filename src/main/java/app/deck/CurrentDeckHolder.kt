package app.deck

import app.cards.CardDeck
import java.util.concurrent.atomic.AtomicReference

/** The exercise on screen, whose deck search looks in when the exercise opens it; none from the deck list. */
object CurrentDeckHolder {
    class ScreenState(val deck: CardDeck?)

    class DeckScreen(val screenState: ScreenState?)

    val provider = AtomicReference<DeckScreen?>(null)
}
