/*
 * Removes decks from GlobalState by id and keeps one undo action that restores them. Before
 * changing anything, removeDecks records the removed decks and each tag's deck-id set. It then
 * replaces the deck list and calls dropMissingDeckIds. runUndo replays the stored action once and
 * then clears it.
 */
package app.study.deck;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cards.CardDeck;
import app.cards.GlobalState;
import app.cards.Tag;
import app.collections.ReadOnlyList;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Responsible for removing decks as single or mass operation.
 */
public final class DeckRemover {
    public final GlobalState globalState;
    /**
     * Only the latest removal can be undone: each removeDecks call replaces this, even when no id
     * matched.
     */
    public Function0<Unit> undoAction;

    public DeckRemover(GlobalState globalState) {
        Intrinsics.checkNotNullParameter(globalState, "globalState");
        this.globalState = globalState;
    }

    /**
     * Removes the decks with the given ids.
     * Updates {@link GlobalState}.
     */
    public final int removeDecks(List<Long> deckIds) {
        Intrinsics.checkNotNullParameter(deckIds, "deckIds");

        final List<CardDeck> removedDecks = new ArrayList<>();

        final List<CardDeck> decks = new ArrayList<>();

        // Each global deck goes into exactly one list. Ids absent from GlobalState are ignored,
        // and a repeated id removes its deck once, so the return value counts the decks actually
        // removed.
        for (CardDeck deck : globalState.getDecks()) {
            if (deckIds.contains(deck.id)) {
                removedDecks.add(deck);
            } else {
                decks.add(deck);
            }
        }

        // Sized from the number of tags, with a floor of 16.
        final int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(globalState.getTags(), 10));
        final Map<Tag, Set<Long>> tagDeckIds =
                new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

        for (Tag tag : globalState.getTags()) {
            tagDeckIds.put(tag, tag.getDeckIds());
        }

        undoAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The removed decks are appended after the current list, so they return at the end
                // rather than at their old positions.
                globalState.setDecks(ReadOnlyList.copyOf(CollectionsKt.plus(globalState.getDecks(), removedDecks)));
                for (Map.Entry<Tag, Set<Long>> entry : tagDeckIds.entrySet()) {
                   entry.getKey().setDeckIds(entry.getValue());
                }
                // Runs after the tag sets are written back, as the forward path does after
                // setDecks.
                globalState.dropMissingDeckIds();
                return Unit.INSTANCE;
            }
        };
        globalState.setDecks(ReadOnlyList.copyOf(decks));
        globalState.dropMissingDeckIds();
        return removedDecks.size();
    }

    public final void runUndo() {
        Function0<Unit> undo = undoAction;
        if (undo != null) {
            undo.invoke();
        }
        // Cleared after running, so a second runUndo does nothing until the next removal.
        undoAction = null;
    }
}
