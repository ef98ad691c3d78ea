package app.study.deck;

import s3.i;
import s3.p.c.l;

import app.cards.CardDeck;
import app.collections.ReadOnlyCollection;
import app.collections.ReadOnlyList;

public final class DeckMergeUndo extends l implements s3.p.b.a {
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
    public Object f() {
        deck.setCards(cards);
        merger.globalState.setDecks(deckList);
        return i.a;
    }
}
