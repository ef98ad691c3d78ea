/*
 * Wraps one CardDeck in a public final field as a Studyable.
 */
package app.cards;

public final class DeckHolder implements Studyable {
    public final CardDeck deck;

    public DeckHolder(CardDeck cardDeck) {
        this.deck = cardDeck;
    }
}
