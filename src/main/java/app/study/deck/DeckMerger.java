package app.study.deck;

import java.util.ArrayList;
import java.util.List;

import k3.a.d0;
import k3.a.e1;

import r3.w.w;

import s3.i;
import s3.k.l;
import s3.p.c.k;

import app.cards.CardDeck;
import app.cards.DeckHolder;
import app.cards.DeckInfo;
import app.cards.ExerciseCardModel;
import app.cards.GlobalState;
import app.cards.NewDeck;
import app.cards.Studyable;
import app.collections.ReadOnlyCollection;
import app.collections.ReadOnlyList;

/**
 * Responsible for merging multiple {@link CardDeck} into one.
 */
public final class DeckMerger {
    public final GlobalState globalState;
    public final long timeoutMillis;
    public s3.p.b.a<i> undoAction;
    public final d0 scope;
    public e1 mergeJob;

    public static final class MergeData {
        public final List<CardDeck> decks;
        public final Studyable destination;

        public MergeData(final List<CardDeck> decks, final Studyable destination) {
            k.e(decks, "decks");
            k.e(destination, "destination");
            this.decks = decks;
            this.destination = destination;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof MergeData) || !k.a(decks, ((MergeData) other).decks) || !k.a(this.destination, ((MergeData) other).destination)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<CardDeck> decks = this.decks;
            int destinationHash = 0;
            int decksHash = (decks != null ? decks.hashCode() : 0) * 31;
            Studyable destination = this.destination;
            if (destination != null) {
                destinationHash = destination.hashCode();
            }

            return decksHash + destinationHash;
        }

        @Override
        public String toString() {
            return "MergeData(decks=" + decks + ", destination=" + destination + ")";
        }
    }

    public DeckMerger(GlobalState globalState, s3.m.f coroutineContext, long timeoutMillis, int mask) {
        k.e(globalState, "globalState");
        k.e(coroutineContext, "coroutineContext");
        if ((mask & 4) != 0) {
            timeoutMillis = 10000L;
        }

        this.globalState = globalState;
        this.timeoutMillis = timeoutMillis;
        this.scope = w.b(coroutineContext);
    }

    /**
     * Merges the collection of decks into another deck
     */
    public final int merge(
            MergeData mergeData) {
        k.e(mergeData, "mergeData");

        List<CardDeck> decks = mergeData.decks;
        Studyable destination = mergeData.destination;
        boolean success = false;
        // check if list of decks is empty
        if (decks.isEmpty()) {
            return 0;
        } else if (destination instanceof DeckHolder) {
            final CardDeck target = ((DeckHolder) destination).deck;
            // cancel previous merge call in case if it has not finished yet
            final e1 job = mergeJob;
            if (job != null) {
                w.y(job, null, 1, null);
            }
            // create list of source decks, excluding target deck
            final List<CardDeck> deckList = new ArrayList<>();

            for (CardDeck element : decks) {
                if (element.id != target.id) {
                    deckList.add(element);
                }
            }

            // check if list is not empty
            if (!deckList.isEmpty()) {

                final List<ExerciseCardModel> targetCards = l.C(target.getCards());

                for (CardDeck deck : deckList) {
                    targetCards.addAll(deck.getCards());
                }
                final ReadOnlyCollection<CardDeck> previousDecks = globalState.getDecks();
                final ReadOnlyList<ExerciseCardModel> cards = target.getCards();
                undoAction = new DeckMergeUndo(this, target, cards, previousDecks);

                List<Long> deckIds = new ArrayList<>(w.I(deckList, 10));

                for (CardDeck deck : deckList) {
                    deckIds.add(deck.id);
                }

                final List<CardDeck> remainingDecks = new ArrayList<>();
                for (CardDeck deck : globalState.getDecks()) {
                    if (!deckIds.contains(deck.id)) {
                        remainingDecks.add(deck);
                    }
                }
                globalState.setDecks(w.z3(remainingDecks));
                target.setCards(w.z3(targetCards));
                mergeJob = w.X1(scope, null, null, new DeckMergeTask(this, null), 3, null);
                success = true;
            }
            return success ? deckList.size() : 0;
        } else if (destination instanceof NewDeck) {
            String name = ((NewDeck) destination).getName();
            // cancel previous merge call in case if it has not finished yet
            final e1 job = mergeJob;
            if (job != null) {
                w.y(job, null, 1, null);
            }
            final List<Long> types = new ArrayList<>(w.I(decks, 10));
            for (CardDeck deck : decks) {
                types.add(deck.getDeckInfo().type);
            }
            // check if there's only one unique deck type
            if (l.D(types).size() == 1) {
                success = true;
            }
            DeckInfo info;

            if (success) {
                info = l.f(decks).getDeckInfo();
            } else {
                info = DeckInfo.Companion.empty();
            }
            final List<ExerciseCardModel> cards3 = new ArrayList<>();
            for (CardDeck deck : decks) {
                w.m(cards3, deck.getCards());
            }
            ReadOnlyList<ExerciseCardModel> mergedCards = w.z3(cards3);
            CardDeck merged = new CardDeck(w.A0(), name, 0.0, null, mergedCards, info, false, 76);
            final ReadOnlyCollection<CardDeck> previousDecks = globalState.getDecks();
            undoAction = new DeckDeleteUndo(this, previousDecks);

            List<Long> deckIds = new ArrayList<>(w.I(decks, 10));

            for (CardDeck deck : decks) {
                deckIds.add(deck.id);
            }

            final List<CardDeck> remainingDecks = new ArrayList<>();
            for (CardDeck deck : globalState.getDecks()) {
                if (!deckIds.contains(deck.id)) {
                    remainingDecks.add(deck);
                }
            }
            globalState.setDecks(w.z3(l.q(
                        remainingDecks,
                        merged)));
            mergeJob = w.X1(scope, null, null, new DeckDeleteTask(this, null), 3, null);
            return decks.size();
        } else {
            throw new IllegalStateException("Unknown implementation of AbstractDeck".toString());
        }
    }

}
