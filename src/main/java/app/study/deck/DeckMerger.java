/*
 * Merges several card decks either into one of them or into a newly built deck, and rewrites
 * GlobalState in place. merge picks the path from the destination type. A DeckHolder target takes
 * the other decks' cards and those decks leave the global list, while a NewDeck replaces all the
 * given decks with one combined deck. Both paths cancel the running mergeJob, and when they change
 * state they store an undoAction built from state captured beforehand, then launch a new job on
 * scope.
 */
package app.study.deck;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import app.cards.CardDeck;
import app.cards.DeckHolder;
import app.cards.DeckInfo;
import app.cards.ExerciseCardModel;
import app.cards.GlobalState;
import app.cards.NewDeck;
import app.cards.Studyable;
import app.collections.ReadOnlyList;
import app.model.Entity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Responsible for merging multiple {@link CardDeck} into one.
 */
public final class DeckMerger {
    /**
     * The shared state whose deck list merge rewrites; the undo actions reach it through this
     * field.
     */
    public final GlobalState globalState;
    public final long timeoutMillis;
    /**
     * Reverts the latest merge that changed state; it is left unchanged whenever merge returns 0.
     */
    public Function0<Unit> undoAction;
    public final CoroutineScope scope;
    /**
     * The job of the latest merge; the next DeckHolder or NewDeck merge cancels it before changing
     * anything.
     */
    public Job mergeJob;

    /**
     * The input to merge: the source decks and where their cards go. Equality and hashing use both
     * fields.
     */
    public static final class MergeData {
        public final List<CardDeck> decks;
        public final Studyable destination;

        public MergeData(final List<CardDeck> decks, final Studyable destination) {
            Intrinsics.checkNotNullParameter(decks, "decks");
            Intrinsics.checkNotNullParameter(destination, "destination");
            this.decks = decks;
            this.destination = destination;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof MergeData) || !Intrinsics.areEqual(decks, ((MergeData) other).decks) || !Intrinsics.areEqual(this.destination, ((MergeData) other).destination)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<CardDeck> decks = this.decks;
            int destinationHash = 0;
            // The hash is 31 times the list hash plus the destination hash; for example, list hash
            // 2 and destination hash 5 give 67.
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

    public DeckMerger(GlobalState globalState, CoroutineContext coroutineContext, long timeoutMillis, int mask) {
        Intrinsics.checkNotNullParameter(globalState, "globalState");
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        // When bit 4 of mask is set, the passed timeout is discarded and 10000 milliseconds are
        // used instead.
        if ((mask & 4) != 0) {
            timeoutMillis = 10000L;
        }

        this.globalState = globalState;
        this.timeoutMillis = timeoutMillis;
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext);
    }

    /**
     * Merges the collection of decks into another deck
     */
    public final int merge(
            MergeData mergeData) {
        // Returns 0 when decks is empty or holds only the target. Otherwise it returns the number
        // of non-target decks for a DeckHolder and decks.size() for a NewDeck, and it throws
        // IllegalStateException for any other Studyable.
        Intrinsics.checkNotNullParameter(mergeData, "mergeData");

        List<CardDeck> decks = mergeData.decks;
        Studyable destination = mergeData.destination;
        boolean success = false;
        // check if list of decks is empty
        if (decks.isEmpty()) {
            // Returns before cancelling mergeJob, so an empty request leaves the running job and
            // undoAction untouched.
            return 0;
        } else if (destination instanceof DeckHolder) {
            final CardDeck target = ((DeckHolder) destination).deck;
            // cancel previous merge call in case if it has not finished yet
            final Job job = mergeJob;
            if (job != null) {
                job.cancel((CancellationException) null);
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

                final List<ExerciseCardModel> targetCards = CollectionsKt.toMutableList(target.getCards());

                for (CardDeck deck : deckList) {
                    targetCards.addAll(deck.getCards());
                }
                // Built before the setDecks and setCards calls below, so it captures the pre-merge
                // card list and deck list; moved after them, undo would restore the merged state.
                undoAction = new DeckMergeUndo(this, target, target.getCards(), globalState.getDecks());

                List<Long> deckIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deckList, 10));

                for (CardDeck deck : deckList) {
                    deckIds.add(deck.id);
                }

                final List<CardDeck> remainingDecks = new ArrayList<>();
                for (CardDeck deck : globalState.getDecks()) {
                    if (!deckIds.contains(deck.id)) {
                        remainingDecks.add(deck);
                    }
                }
                // The target stays in the list because deckList excludes it; only its cards change
                // on the next line.
                globalState.setDecks(ReadOnlyList.copyOf(remainingDecks));
                target.setCards(ReadOnlyList.copyOf(targetCards));
                mergeJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeckMergeTask(this, null));
                success = true;
            }
            // A request holding only the target returns 0 and stores no undo, but mergeJob has
            // already been cancelled.
            return success ? deckList.size() : 0;
        } else if (destination instanceof NewDeck) {
            String name = ((NewDeck) destination).getName();
            // cancel previous merge call in case if it has not finished yet
            final Job job = mergeJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            final List<Long> preferenceIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(decks, 10));
            for (CardDeck deck : decks) {
                preferenceIds.add(deck.getDeckInfo().exercisePreferenceId);
            }
            // check if all decks share one exercise preference
            if (CollectionsKt.toSet(preferenceIds).size() == 1) {
                success = true;
            }
            DeckInfo info;

            if (success) {
                info = CollectionsKt.first(decks).getDeckInfo();
            } else {
                info = DeckInfo.Companion.empty();
            }
            final List<ExerciseCardModel> mergedCards = new ArrayList<>();
            for (CardDeck deck : decks) {
                CollectionsKt.addAll(mergedCards, deck.getCards());
            }
            // Gets a new id, the NewDeck's name and every source card in the order of decks; a
            // deck listed twice adds its cards twice.
            CardDeck merged = new CardDeck(Entity.newId(), name, 0.0, null, ReadOnlyList.copyOf(mergedCards), info, false, 76);
            // Restoring this earlier list drops the merged deck and brings back all the source
            // decks.
            undoAction = new DeckDeleteUndo(this, globalState.getDecks());

            List<Long> deckIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(decks, 10));

            for (CardDeck deck : decks) {
                deckIds.add(deck.id);
            }

            final List<CardDeck> remainingDecks = new ArrayList<>();
            for (CardDeck deck : globalState.getDecks()) {
                if (!deckIds.contains(deck.id)) {
                    remainingDecks.add(deck);
                }
            }
            // The merged deck is appended after the remaining decks, so it lands at the end of the
            // list.
            globalState.setDecks(ReadOnlyList.copyOf(CollectionsKt.plus(
                        remainingDecks,
                        merged)));
            mergeJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeckDeleteTask(this, null));
            return decks.size();
        } else {
            throw new IllegalStateException("Unknown implementation of AbstractDeck");
        }
    }

}
