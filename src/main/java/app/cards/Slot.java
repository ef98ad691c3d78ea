/*
 * Declares get and set pairs for deck and parent, each a DateTimeSpan.
 */
package app.cards;

import com.soywiz.klock.DateTimeSpan;

public interface Slot {
    void setDeck(DateTimeSpan deck);

    DateTimeSpan getDeck();

    DateTimeSpan getParent();

    void setParent(DateTimeSpan parent);
}
