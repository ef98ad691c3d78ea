package app.study.session;

import app.cards.CardDeck;

/**
 * An entry moved out of the session from the given index, to be written to the given deck.
 */
public final class PendingAnswer {
    public final CardEntry entry;
    public final int index;
    public final CardDeck deck;

    public PendingAnswer(CardEntry entry, int index, CardDeck deck) {
        this.entry = entry;
        this.index = index;
        this.deck = deck;
    }
}
