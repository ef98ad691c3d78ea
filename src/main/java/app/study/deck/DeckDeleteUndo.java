/*
 * An undo action that writes a captured global deck list back into GlobalState when invoked. It
 * undoes every deck added or removed since that list was captured.
 */
package app.study.deck;

import app.collections.ReadOnlyCollection;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DeckDeleteUndo extends Lambda implements Function0 {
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
    public Object invoke() {
        // Replaces the whole list at once rather than adding or removing single decks.
        merger.globalState.setDecks(deckList);
        return Unit.INSTANCE;
    }
}
