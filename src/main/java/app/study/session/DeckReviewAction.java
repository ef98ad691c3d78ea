package app.study.session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cards.CardDeck;
import app.cards.ExerciseCardModel;
import app.cards.GlobalState;
import app.cards.Studyable;
import app.collections.ReadOnlyList;
import app.model.Entity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Reviews cards from a deck. Reviewed cards are moved to the pending list
 * and written back to the deck they came from when the changes are applied.
 */
public final class DeckReviewAction extends StudyState {
    public final CardDeck deck;
    public final boolean isReadOnly;

    /**
     * Compares the session state with the cards of the deck to see if changes were made.
     */
    @Override
    public boolean hasPendingChanges() {
        if (!this.state.getEdited().isEmpty()) {
            return true;
        }
        if (!this.state.getPending().isEmpty()) {
            return true;
        }
        if (!this.state.getReviewed().isEmpty()) {
            return true;
        }
        ReadOnlyList<ExerciseCardModel> restored = deck.getCards();
        // the session list holds one more entry than the deck
        if (restored.size() != state.getCards().size() - 1) {
            return true;
        }
        int size = restored.size();
        for (int i = 0; i < size; i++) {
            ExerciseCardModel deckCard = restored.get(i);
            CardEntry entry = state.getCards().get(i);
            if (!(deckCard.cardId == entry.card.cardId
                    && Intrinsics.areEqual(deckCard.getQuestion(), entry.getQuestion())
                    && Intrinsics.areEqual(deckCard.getAnswer(), entry.getAnswer())
                    && deckCard.isLearned() == entry.isLearned()
                    && deckCard.getGrade() == entry.getGrade())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void restoreCard() {
        if (state.getPending().isEmpty()) {
            return;
        }
        // place card back where it came from
        PendingAnswer moved = CollectionsKt.removeLast(state.getPending());
        CardEntry card = moved.entry;
        int index = Math.min(moved.index, state.getCards().size());
        List<CardEntry> newCards = CollectionsKt.toMutableList(state.getCards());
        newCards.add(index, card);
        state.setCards(newCards);
        state.setIndex(index);
    }

    @Override
    public boolean canRestore() {
        return hasCards() && state.getIndex() != CollectionsKt.getLastIndex(state.getCards());
    }

    /**
     * Move a card to the done stack.
     * @param abstractDeck the studyable the card came from
     * @return true if a card was moved to the done stack
     */
    @Override
    public boolean moveCardToDone(Studyable abstractDeck) {
        // no more cards
        if (!hasCards()) {
            return false;
        }
        if (!hasCurrent()) {
            return false;
        }
        // get parent deck
        CardDeck parent = deckFor(abstractDeck);
        // add to done stack
        List<CardEntry> newCards = CollectionsKt.toMutableList(state.getCards());
        int index = state.getIndex();
        CardEntry card = newCards.remove(index);
        state.getPending().add(new PendingAnswer(card, state.getIndex(), parent));
        // it is now on to the next index, unless it reached the end
        state.setCards(newCards);
        state.setIndex(state.getCards().isEmpty() ? -1
                : state.getIndex() > CollectionsKt.getLastIndex(state.getCards()) ? CollectionsKt.getLastIndex(state.getCards()) : state.getIndex());
        return true;
    }

    /**
     * Save the changes.
     * Entries with only a question or only an answer are reported instead.
     * Otherwise the remaining cards are written to the deck, and every
     * reviewed card to the deck it came from.
     */
    @Override
    public SessionResult applyChanges() {
        // list of warnings
        List<Integer> offset = new ArrayList<>();
        int i = 0;
        for (CardEntry entry : this.state.getCards()) {
            boolean isQuestionBlank = StringsKt.isBlank(entry.getQuestion());
            boolean isAnswerBlank = StringsKt.isBlank(entry.getAnswer());
            if (isQuestionBlank != isAnswerBlank) {
                offset.add(i);
            }
            i++;
        }
        if (!offset.isEmpty()) {
            return new SessionResult.ReviewResultList(offset);
        }
        // cards still in the session
        List<CardEntry> filled = new ArrayList<>();
        for (CardEntry entry : this.state.getCards()) {
            if (!entry.isBlank()) {
                filled.add(entry);
            }
        }
        List<ExerciseCardModel> newCards = new ArrayList<>(filled.size());
        for (CardEntry entry : filled) {
            ExerciseCardModel card = entry.card;
            card.setQuestion(entry.getQuestion());
            card.setAnswer(entry.getAnswer());
            card.setLearned(entry.isLearned());
            card.setGrade(entry.getGrade());
            newCards.add(card);
        }
        deck.setCards(ReadOnlyList.copyOf(newCards));
        // reviewed cards
        Map<CardDeck, List<ExerciseCardModel>> byDeck = new LinkedHashMap<>();
        for (PendingAnswer pending : this.state.getPending()) {
            CardDeck parent = pending.deck;
            List<ExerciseCardModel> list = byDeck.get(parent);
            if (list == null) {
                list = new ArrayList<>();
                byDeck.put(parent, list);
            }
            CardEntry entry = pending.entry;
            ExerciseCardModel card = entry.card;
            card.setQuestion(entry.getQuestion());
            card.setAnswer(pending.entry.getAnswer());
            card.setLearned(pending.entry.isLearned());
            card.setGrade(pending.entry.getGrade());
            list.add(card);
        }
        for (Map.Entry<CardDeck, List<ExerciseCardModel>> group : byDeck.entrySet()) {
            CardDeck key = group.getKey();
            key.setCards(ReadOnlyList.copyOf(CollectionsKt.plus(key.getCards(), group.getValue())));
        }
        resetPending();
        return SessionResult.ReviewResultNone.INSTANCE;
    }

    /**
     * If the last entry is blank, drops the blank entries before it, down to
     * the current index. Otherwise a blank entry is appended to the list.
     */
    public final void updateState() {
        List<CardEntry> list;
        if (CollectionsKt.last(state.getCards()).isBlank()) {
            int count = 0;
            int last = CollectionsKt.getLastIndex(state.getCards()) - 1;
            int index = state.getIndex();
            if (last >= index) {
                for (; state.getCards().get(last).isBlank(); last--) {
                    count++;
                    if (last == index) {
                        break;
                    }
                }
            }
            if (count <= 0) {
                return;
            }
            list = CollectionsKt.dropLast(state.getCards(), count);
        } else {
            CardEntry entry = new CardEntry(new ExerciseCardModel(Entity.newId(), "", "", 0, false, 0, null, false, null, false,
                    1016), deck, null, null, false, 0, 60);
            list = CollectionsKt.plus(state.getCards(), entry);
        }
        state.setCards(list);
    }

    public DeckReviewAction(CardDeck deck, boolean isReadOnly, SessionState state, GlobalState globalState) {
        super(state, globalState);
        this.deck = deck;
        this.isReadOnly = isReadOnly;
        updateState();
    }

    @Override
    public void onAnswer(String answer) {
        super.onAnswer(answer);
        updateState();
    }

    @Override
    public void onQuestion(String question) {
        super.onQuestion(question);
        updateState();
    }
}
