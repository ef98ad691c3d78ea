/*
 * Supplier of an OpenDeckEditor whose state action is chosen by id: 0 gives the move-cards action,
 * 1 gives the copy-cards action, and any other id throws NullPointerException. The two shared
 * instances cover both valid ids, and each invoke builds a new OpenDeckEditor.
 */
package unnamed;

import app.screen.deckeditor.DeckEditorScreenState;
import app.screen.deckeditor.OpenDeckEditor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeckCopyMoveFactory extends Lambda implements Function0 {
    public static final DeckCopyMoveFactory TO_MOVE_CARDS = new DeckCopyMoveFactory(0);
    public static final DeckCopyMoveFactory TO_COPY_CARDS = new DeckCopyMoveFactory(1);
    public final int id;

    @Override
    public final Object invoke() {
        if (id != 0) {
            if (id != 1) {
                throw new NullPointerException();
            }
            return new OpenDeckEditor(
                    new DeckEditorScreenState(DeckEditorScreenState.Action.ToCopyCardsInDeckEditor));
        }
        return new OpenDeckEditor(
                new DeckEditorScreenState(DeckEditorScreenState.Action.ToMoveCardsInDeckEditor));
    }

    public DeckCopyMoveFactory(int id) {
        super(0);
        this.id = id;
    }
}
