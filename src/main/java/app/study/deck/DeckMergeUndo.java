/*
 * An undo action for a merge into an existing deck. It holds the target deck, its card list and
 * the global deck list from before the merge, and writes both back when invoked.
 */
package app.study.deck;

import app.cards.CardDeck;
import app.collections.ReadOnlyCollection;
import app.collections.ReadOnlyList;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DeckMergeUndo extends Lambda implements Function0 {
    public final CardDeck deck;
    public final ReadOnlyList cards;
    public final ReadOnlyCollection deckList;
    public final DeckMerger merger;

    public DeckMergeUndo(
            final DeckMerger merger,
            final CardDeck deck,
            final ReadOnlyList cards,
            final ReadOnlyCollection deckList) {
        super(0);
        this.merger = merger;
        this.deck = deck;
        this.cards = cards;
        this.deckList = deckList;
    }

    @Override
    public Object invoke() {
        // The target stays in the deck list during a merge, so setDecks alone would not bring back
        // its old cards.
        deck.setCards(cards);
        merger.globalState.setDecks(deckList);
        return Unit.INSTANCE;
    }
}
