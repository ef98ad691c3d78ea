package app.study.deck;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r3.w.w;

import s3.i;
import s3.p.c.k;

import app.cards.CardDeck;
import app.cards.GlobalState;
import app.cards.Tag;

/**
 * Responsible for removing decks as single or mass operation.
 */
public final class DeckRemover {
    public final GlobalState globalState;
    public s3.p.b.a<i> undoAction;

    public DeckRemover(GlobalState globalState) {
        k.e(globalState, "globalState");
        this.globalState = globalState;
    }

    /**
     * Removes the decks with the given ids.
     * Updates {@link GlobalState}.
     */
    public final int removeDecks(List<Long> deckIds) {
        k.e(deckIds, "deckIds");

        final List<CardDeck> removedDecks = new ArrayList<>();

        final List<CardDeck> decks = new ArrayList<>();

        for (CardDeck deck : globalState.getDecks()) {
            if (deckIds.contains(deck.id)) {
                removedDecks.add(deck);
            } else {
                decks.add(deck);
            }
        }

        final int capacity = w.g2(w.I(globalState.getTags(), 10));
        final Map<Tag, Set<Long>> tagDeckIds =
                new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

        for (Tag tag : globalState.getTags()) {
            tagDeckIds.put(tag, tag.getDeckIds());
        }

        undoAction = new s3.p.b.a<i>() {
            @Override
            public i f() {
                globalState.setDecks(w.z3(s3.k.l.p(globalState.getDecks(), removedDecks)));
                for (Map.Entry<Tag, Set<Long>> entry : tagDeckIds.entrySet()) {
                   entry.getKey().setDeckIds(entry.getValue());
                }
                w.B2(globalState);
                return i.a;
            }
        };
        globalState.setDecks(w.z3(decks));
        w.B2(globalState);
        return removedDecks.size();
    }

    public final void runUndo() {
        s3.p.b.a<i> undo = undoAction;
        if (undo != null) {
            undo.f();
        }
        undoAction = null;
    }
}
