/*
 * Runs an editing and study session over the card entries held in the inherited state, and keeps
 * one blank spare entry at the end for writing a new card. recordAnswer queues at most one pending
 * answer per card id. commit refuses partial entries, then appends newly written cards and moves
 * answered cards to the end of their target decks. Finally it writes the remaining edits back to
 * the cards and reports each step to whichever listeners are present.
 */
package app.study.session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.collections.ReadOnlyList;
import app.cards.Studyable;
import app.cards.CardDeck;
import app.cards.ExerciseCardModel;
import app.cards.GlobalState;
import app.study.backup.Backup;
import app.study.session2.Exercise;
import app.model.Entity;

public class StudySession extends StudyState {

    public final Exercise syncListener;
    public final Backup backup;

    // Bit 4 of mask drops the sync listener, bit 8 drops the backup listener
    public StudySession(SessionState state, GlobalState globalState, Exercise syncListener, Backup backupListener, int mask) {
        super(state, globalState);
        // With mask 12 both listeners are null, so ensureSpareCard returns early and commit
        // reports to no one.
        this.syncListener = (mask & 4) != 0 ? null : syncListener;
        this.backup = (mask & 8) != 0 ? null : backupListener;
        // This call comes only after both fields are set, because the spare card's deck is looked
        // up through them.
        ensureSpareCard();
    }

    public StudySession(SessionState state, GlobalState globalState, Exercise syncListener, Backup backupListener) {
        super(state, globalState);
        this.syncListener = syncListener;
        this.backup = backupListener;
        ensureSpareCard();
    }

    // Whether the card behind the entry has neither a question nor an answer yet
    public final boolean isBlank(CardEntry cardEntry) {
        // Checks the stored card, not the edited entry, and accepts only exactly empty text, so
        // whitespace does not make a card blank here. commit and getPartialIndices use this to
        // tell a card that was never written from an existing one.
        return Intrinsics.areEqual(cardEntry.card.getQuestion(), "")
                && Intrinsics.areEqual(cardEntry.card.getAnswer(), "");
    }

    public final void ensureSpareCard() {
        // We will need this later in case we need to make a new spare card
        CardDeck deck;
        if (syncListener != null) {
            deck = syncListener.queue.getItems().get(syncListener.queue.getPosition()).getSource().getDeck();
        } else if (backup != null) {
            deck = backup.queue.getItems().get(backup.queue.getPosition()).getDeck();
        } else {
            // Without an exercise or a backup there is no deck for a spare card
            return;
        }

        if (CollectionsKt.last(state.getEntries()).isBlank()) {
            // If the last entry is still blank, we remove any additional blank entries
            int blanks = 0;
            // Counts the blank entries directly before the trailing one, walking back no further
            // than the current index. For entries [A, B, blank, blank, blank] with current index
            // 1, indices 3 and 2 are counted and B stops the loop, so blanks is 2 and dropping two
            // leaves [A, B, blank].
            for (int i = CollectionsKt.getLastIndex(state.getEntries()) - 1; i >= state.getCurrentIndex(); i--) {
                if (!state.getEntries().get(i).isBlank()) {
                    break;
                }
                blanks += 1;
            }
            if (blanks > 0) {
                state.setEntries(CollectionsKt.dropLast(state.getEntries(), blanks));
            }
        } else {
            // Otherwise, we add a new blank entry
            CardEntry newEntry = new CardEntry(new ExerciseCardModel(Entity.newId(), "", "", 0, false, 0, null, false, null, false, 1016), deck, null, null, false, 0, 60);
            state.setEntries(CollectionsKt.plus(state.getEntries(), newEntry));
        }
    }

    @Override
    public boolean hasChanges() {
        // Any queued card, answer or change counts, as does any entry whose question, answer,
        // learned state or grade differs from its card.
        if (!state.getPendingCards().isEmpty() || !state.getPendingAnswers().isEmpty() || !state.getPendingChanges().isEmpty()) {
            return true;
        }
        for (CardEntry cardEntry: state.getEntries()) {
            ExerciseCardModel card = cardEntry.card;
            if (!Intrinsics.areEqual(cardEntry.getAnswer(), card.getAnswer()) || !Intrinsics.areEqual(cardEntry.getQuestion(), card.getQuestion())
                    || cardEntry.isLearned() != card.isLearned() || cardEntry.getGrade() != card.getGrade()) {
                return true;
            }
        }
        return false;
    }

    private List<Integer> getPartialIndices() {
        List<Integer> indices = new ArrayList<>();

        for (int i = 0; i < state.getEntries().size(); i++) {
            CardEntry cardEntry = state.getEntries().get(i);
            // Java's ^ binds tighter than &&. As a result, a card that was never written is
            // flagged only when exactly one side is filled, while an existing card is flagged when
            // either side is blank. A new card with only a question is flagged, the empty spare is
            // not, and an existing card whose answer was cleared is.
            if ((isBlank(cardEntry) && StringsKt.isBlank(cardEntry.getQuestion()) ^
                    StringsKt.isBlank(cardEntry.getAnswer())) ||
                    !isBlank(cardEntry) && cardEntry.isPartial()) {
                indices.add(i);
            }
        }

        return indices;
    }

    @Override
    public boolean canGrade() {
        return isAnswerShown();
    }

    @Override
    public void setQuestion(String question) {
        super.setQuestion(question);
        // Re-checked after every edit: text typed into the spare adds a fresh blank entry, and
        // clearing an entry can trim surplus blanks.
        ensureSpareCard();
    }

    @Override
    public void setAnswer(String answer) {
        super.setAnswer(answer);
        ensureSpareCard();
    }

    @Override
    public void peekPending() {
        if (state.getPendingAnswers().isEmpty()) {
            return;
        }
        // Drops only the most recently queued answer; an empty queue is left alone.
        CollectionsKt.removeLast(state.getPendingAnswers());
    }

    @Override
    public boolean recordAnswer(Studyable deck) {
        if (!hasCurrentCard() || !isAnswerShown()) {
            return false;
        }

        CardDeck targetDeck = resolveDeck(deck);
        PendingAnswer newAnswer = new PendingAnswer(getCurrentEntry(), state.getCurrentIndex(), targetDeck);
        // Walking backwards means removal by index skips nothing. Earlier answers for the same
        // card id are dropped, so the new answer, added last, is the only one queued for that
        // card.
        for (int i = CollectionsKt.getLastIndex(state.getPendingAnswers()); i >= 0; i--) {
            PendingAnswer answer = state.getPendingAnswers().get(i);
            if (answer.entry.card.cardId == newAnswer.entry.card.cardId) {
                state.getPendingAnswers().remove(i);
            }
        }
        state.getPendingAnswers().add(newAnswer);
        return true;
    }

    @Override
    public SessionResult commit() {
        // Before we commit, we make sure there are no partial changes
        List<Integer> invalidEntries = getPartialIndices();
        if (!invalidEntries.isEmpty()) {
            // Nothing is written while any entry is partial; the result carries the indices of the
            // offending entries.
            return new SessionResult.Grouped(invalidEntries);
        }

        // Add the newly written cards to their decks
        for (CardEntry emptyEntry : state.getEntries()) {
            // Selects entries whose card was never written but whose edited text is no longer all
            // blank, so the spare entry is not added.
            if (isBlank(emptyEntry) && !emptyEntry.isBlank()) {
                CardDeck deck = emptyEntry.deck;
                deck.setCards(ReadOnlyList.copyOf(CollectionsKt.plus(deck.getCards(), emptyEntry.card)));
            }
        }

        prepareCommit();

        // Remove the cards of all pending entries from the decks they are in
        List<CardEntry> addedEntries = new ArrayList<>();
        for (PendingCard pendingCard : state.getPendingCards()) {
            addedEntries.add(pendingCard.entry);
        }
        List<CardEntry> answeredEntries = new ArrayList<>();
        for (PendingAnswer pendingAnswer : state.getPendingAnswers()) {
            answeredEntries.add(pendingAnswer.entry);
        }
        List<CardEntry> pendingEntries = CollectionsKt.plus(addedEntries, answeredEntries);
        // Card ids are grouped per deck in first-seen order, so each deck is rebuilt once.
        // Answered cards are removed from their entry's deck here and re-appended to the answer's
        // deck below: answering c1 in deck [c1, c2, c3] gives [c2, c3] and then [c2, c3, c1].
        Map<CardDeck, List<Long>> entriesByDeck = new LinkedHashMap<>();
        for (CardEntry pendingEntry : pendingEntries) {
            List<Long> cardIds = entriesByDeck.get(pendingEntry.deck);
            if (cardIds == null) {
                cardIds = new ArrayList<>();
                entriesByDeck.put(pendingEntry.deck, cardIds);
            }
            cardIds.add(pendingEntry.card.cardId);
        }
        for (Map.Entry<CardDeck, List<Long>> entry : entriesByDeck.entrySet()) {
            CardDeck deck = entry.getKey();
            List<Long>  cards = entry.getValue();
            ReadOnlyList<ExerciseCardModel> cardModels = deck.getCards();
            List<ExerciseCardModel> newCards = new ArrayList<>();
            for (ExerciseCardModel card : cardModels) {
                if (!cards.contains(card.cardId)) {
                    newCards.add(card);
                }
            }
            deck.setCards(ReadOnlyList.copyOf(newCards));
        }

        // Finally commit all changes to cards and decks and inform the sync provider

        // Report the added cards
        if (syncListener != null || backup != null) {
            List<Long> pendingAddCardIds = new ArrayList<>();
            for (PendingCard pendingCard : state.getPendingCards()) {
                pendingAddCardIds.add(pendingCard.entry.card.cardId);
            }
            if (syncListener != null) {
                syncListener.onCardsAdded(pendingAddCardIds);
            }
            if (backup != null) {
                backup.onCardsAdded(pendingAddCardIds);
            }
        }

        // Answer cards
        // We build a map with all the answered cards for every deck
        Map<CardDeck, List<ExerciseCardModel>> insertPositionMapping = new LinkedHashMap<>();
        for (PendingAnswer pendingAnswer : state.getPendingAnswers()) {
            List<ExerciseCardModel> answeredCards = insertPositionMapping.get(pendingAnswer.deck);
            if (answeredCards == null) {
                answeredCards = new ArrayList<>();
                insertPositionMapping.put(pendingAnswer.deck, answeredCards);
            }
            CardEntry answeredEntry = pendingAnswer.entry;
            ExerciseCardModel card = answeredEntry.card;
            // The edited values are copied onto the card before it is appended, so the deck
            // receives the answered state.
            card.setQuestion(answeredEntry.getQuestion());
            card.setAnswer(pendingAnswer.entry.getAnswer());
            card.setLearned(pendingAnswer.entry.isLearned());
            card.setGrade(pendingAnswer.entry.getGrade());
            answeredCards.add(card);
        }
        for (Map.Entry<CardDeck, List<ExerciseCardModel>> entry : insertPositionMapping.entrySet()) {
            CardDeck deck = entry.getKey();
            List<ExerciseCardModel> cards = entry.getValue();
            deck.setCards(ReadOnlyList.copyOf(CollectionsKt.plus(deck.getCards(), cards)));
        }

        if (syncListener != null || backup != null) {
            List<Exercise.Record> pendingRecords = new ArrayList<>();
            for (PendingAnswer pendingAnswer : state.getPendingAnswers()) {
                // Each record pairs the card id with the deck the answer targets, not with the
                // entry's own deck.
                pendingRecords.add(new Exercise.Record(pendingAnswer.entry.card.cardId, pendingAnswer.deck));
            }
            if (syncListener != null) {
                syncListener.onCardsAnswered(pendingRecords);
            }
            if (backup != null) {
                backup.onCardsAnswered(pendingRecords);
            }
        }

        // Write the edits back to the cards and report what changed
        for (CardEntry cardEntry : state.getEntries()) {
            ExerciseCardModel card = cardEntry.card;

            boolean questionChange = false;
            boolean answerChange = false;
            boolean gradeChange = false;
            boolean isLearnedChange = false;

            if (!Intrinsics.areEqual(cardEntry.getQuestion(), card.getQuestion())) {
                card.setQuestion(cardEntry.getQuestion());
                questionChange = true;
            }
            if (!Intrinsics.areEqual(cardEntry.getAnswer(), card.getAnswer())) {
                card.setAnswer(cardEntry.getAnswer());
                answerChange = true;
            }
            if (cardEntry.getGrade() != card.getGrade()) {
                card.setGrade(cardEntry.getGrade());
                gradeChange = true;
            }
            if (cardEntry.isLearned() != card.isLearned()) {
                card.setLearned(cardEntry.isLearned());
                isLearnedChange = true;
            }
            if (syncListener != null && (questionChange || answerChange || gradeChange || isLearnedChange)) {
                syncListener.onCardChanged(card.cardId, questionChange, answerChange, gradeChange, isLearnedChange);
            }
        }

        return SessionResult.Done.INSTANCE;
    }
}
