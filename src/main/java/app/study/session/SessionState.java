package app.study.session;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a session, the current one, and the cards moved out of it so far.
 */
public final class SessionState {
    private List<CardEntry> cards;
    private int index;
    private final List<PendingAnswer> pending = new ArrayList<>();
    private final List<CardEntry> edited = new ArrayList<>();
    private final List<CardEntry> reviewed = new ArrayList<>();

    public SessionState(List<CardEntry> cards, int index) {
        this.cards = cards;
        this.index = index;
    }

    public List<CardEntry> getCards() {
        return cards;
    }

    public void setCards(List<CardEntry> cards) {
        this.cards = cards;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<PendingAnswer> getPending() {
        return pending;
    }

    public List<CardEntry> getEdited() {
        return edited;
    }

    public List<CardEntry> getReviewed() {
        return reviewed;
    }

    // The same fields under the names that StudySession uses.

    public List<CardEntry> getEntries() {
        return cards;
    }

    public void setEntries(List<CardEntry> entries) {
        this.cards = entries;
    }

    public int getCurrentIndex() {
        return index;
    }

    public List<PendingAnswer> getPendingAnswers() {
        return pending;
    }

    public List<CardEntry> getPendingChanges() {
        return edited;
    }

    /** The cards added to the session that a sync listener is to be told of. */
    public List<PendingCard> getPendingCards() {
        return pendingCards;
    }

    private final List<PendingCard> pendingCards = new ArrayList<>();
}
