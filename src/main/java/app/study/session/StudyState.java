package app.study.session;

import java.util.ArrayList;
import java.util.List;

import app.cards.CardDeck;
import app.cards.DeckHolder;
import app.cards.GlobalState;
import app.cards.Studyable;

/**
 * A session over card entries: the current entry can be edited, moved to a deck, and the changes
 * applied to the decks.
 */
public abstract class StudyState {
    public final SessionState state;
    public final GlobalState globalState;

    public StudyState(SessionState state, GlobalState globalState) {
        this.state = state;
        this.globalState = globalState;
    }

    // Each step goes by two names, one for each subclass: a subclass overrides one name of each pair,
    // and the other hands on to it.

    public boolean hasPendingChanges() {
        return hasChanges();
    }

    public boolean hasChanges() {
        return hasPendingChanges();
    }

    public void restoreCard() {
        peekPending();
    }

    public void peekPending() {
        restoreCard();
    }

    public boolean canRestore() {
        return canGrade();
    }

    public boolean canGrade() {
        return canRestore();
    }

    public boolean moveCardToDone(Studyable studyable) {
        return recordAnswer(studyable);
    }

    public boolean recordAnswer(Studyable studyable) {
        return moveCardToDone(studyable);
    }

    public SessionResult applyChanges() {
        return commit();
    }

    public SessionResult commit() {
        return applyChanges();
    }

    public void setQuestion(String question) {
        onQuestion(question);
    }

    public void setAnswer(String answer) {
        onAnswer(answer);
    }

    public void onQuestion(String question) {
        if (hasCurrent()) {
            CardEntry entry = state.getCards().get(state.getIndex());
            entry.questionProp.setValue(entry, CardEntry.properties[0], question);
        }
    }

    public void onAnswer(String answer) {
        if (hasCurrent()) {
            CardEntry entry = state.getCards().get(state.getIndex());
            entry.answerProp.setValue(entry, CardEntry.properties[1], answer);
        }
    }

    public final boolean hasCards() {
        return !state.getCards().isEmpty();
    }

    public final boolean hasCurrent() {
        return state.getIndex() >= 0 && state.getIndex() < state.getCards().size();
    }

    public final boolean hasCurrentCard() {
        return hasCurrent();
    }

    /** In the card editor both sides of the current card show. */
    public final boolean isAnswerShown() {
        return hasCurrent();
    }

    public final CardEntry getCurrentEntry() {
        return state.getCards().get(state.getIndex());
    }

    /** Before the changes are committed, the blank entries are dropped: they are no cards. */
    public void prepareCommit() {
        List<CardEntry> cards = new ArrayList<>();
        for (CardEntry entry : state.getCards()) {
            if (!entry.isBlank()) {
                cards.add(entry);
            }
        }
        state.setCards(cards);
    }

    public final CardDeck resolveDeck(Studyable studyable) {
        return deckFor(studyable);
    }

    public final CardDeck deckFor(Studyable studyable) {
        if (studyable instanceof DeckHolder) {
            return ((DeckHolder) studyable).deck;
        }
        throw new IllegalStateException("Unknown implementation of Studyable");
    }

    /** Whether the current entry is a written card, so that the blank spare one can be gone to. */
    public boolean canAddCard() {
        return hasCurrent() && !state.getCards().get(state.getIndex()).isBlank();
    }

    /** Whether the current entry is a card that can be deleted: any but the blank spare one. */
    public boolean canDeleteCard() {
        return canAddCard();
    }

    /** Goes to the blank spare entry at the end, where a new card is written. */
    public void addCard() {
        state.setIndex(state.getCards().size() - 1);
    }

    /** Drops the current entry; its card leaves the deck when the changes are applied. */
    public void deleteCard() {
        List<CardEntry> cards = new ArrayList<>(state.getCards());
        cards.remove(state.getIndex());
        state.setCards(cards);
        state.setIndex(Math.min(state.getIndex(), cards.size() - 1));
    }

    public final void resetPending() {
        state.getPending().clear();
    }
}
