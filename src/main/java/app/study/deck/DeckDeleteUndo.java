package app.study.deck;

import s3.i;
import s3.p.c.l;

import app.collections.ReadOnlyCollection;

public final class DeckDeleteUndo extends l implements s3.p.b.a {
    public final ReadOnlyCollection deckList;
    public final DeckMerger merger;

    public DeckDeleteUndo(
            final DeckMerger merger,
            final ReadOnlyCollection deckList) {
        super(0);
        this.merger = merger;
        this.deckList = deckList;
    }

    @Override
    public Object f() {
        merger.globalState.setDecks(deckList);
        return i.a;
    }
}
