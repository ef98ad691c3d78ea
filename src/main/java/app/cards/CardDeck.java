/*
 * Holds one deck's id, name, timestamps, settings and pin flag as fixed fields, while its card
 * list sits in a delegate bound to the deck's changes. Replacing the list through setCards
 * therefore goes through Entity's change tracking, and GlobalState.changed receives such a change
 * as the old and new card lists and rewrites the card rows.
 */
package app.cards;

import app.collections.ReadOnlyList;
import app.model.Entity;
import app.support.ReflectionSupport;
import com.soywiz.klock.DateTime;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A deck: its cards in their order, and the settings it is exercised with.
 */
public final class CardDeck extends Entity<CardDeck> {
    public static final KProperty[] delegatedProperties;
    public final long id;
    public final String name;
    public final double createdAt;
    public final DateTime lastTestedAt;
    public final ReadWriteProperty cards;
    public final DeckInfo deckInfo;
    public final boolean isPinned;

    static {
        // The one property reference that getCards and setCards pass to the delegate; index 0 is
        // the cards property.
        delegatedProperties = new KProperty[]{ReflectionSupport.propertyReference(CardDeck.class, "cards", "getCards()Lapp/collections/ReadOnlyList;", 0)};
    }

    public CardDeck(long id, String name, double createdAt, DateTime lastTestedAt, ReadOnlyList<ExerciseCardModel> cards, DeckInfo deckInfo, boolean isPinned) {
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.lastTestedAt = lastTestedAt;
        // The delegate is built from this deck's id, the initial list and its changes, then bound
        // to this deck.
        Entity.Property cardsProperty = new Entity.Property<>(id, cards, this.changes);
        cardsProperty.bind(this, delegatedProperties[0]);
        this.cards = cardsProperty;
        this.deckInfo = deckInfo;
        this.isPinned = isPinned;
    }

    // The flags select default values: created now, never tested, not pinned.
    public CardDeck(long id, String name, double createdAt, DateTime lastTestedAt, ReadOnlyList<ExerciseCardModel> cards, DeckInfo deckInfo, boolean isPinned, int defaults) {
        // Each flag bit replaces one argument: 4 uses the current time, 8 clears the last test,
        // and 64 unpins. For example, defaults 12 gives created now and never tested, with
        // isPinned as passed.
        this(id, name, (defaults & 4) != 0 ? System.currentTimeMillis() : createdAt, (defaults & 8) != 0 ? null : lastTestedAt, cards, deckInfo, (defaults & 64) != 0 ? false : isPinned);
    }

    @Override
    public CardDeck copy() {
        return new CardDeck(id, name, createdAt, lastTestedAt, getCards(), deckInfo, isPinned);
    }

    @Override
    public long getCardId() {
        return id;
    }

    @SuppressWarnings("unchecked")
    public final ReadOnlyList<ExerciseCardModel> getCards() {
        return (ReadOnlyList<ExerciseCardModel>) cards.getValue(this, delegatedProperties[0]);
    }

    public final void setCards(ReadOnlyList<ExerciseCardModel> cards) {
        this.cards.setValue(this, delegatedProperties[0], cards);
    }

    public final DeckInfo getDeckInfo() {
        return deckInfo;
    }
}
