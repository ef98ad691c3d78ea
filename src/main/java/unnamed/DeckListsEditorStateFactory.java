/*
 * Builds the starting state of the deck lists editor from a DeckSelection target each time it is
 * invoked. Every case creates the editor state through DeckListsEditorState.factory from the
 * selection's deck lists. It then pairs that state with a new screen state and wraps both in a
 * holder. The cases differ only in which decks are passed in and in the first screen-state flag.
 */
package unnamed;

import app.client.core.domain.logic.decklists.editor.DeckListsEditorState;
import app.client.core.presentation.screen.decklistseditor.DeckListsEditorScreenState;
import app.client.core.presentation.screen.decklistseditor.DeckListsEditorStateHolder;
import app.client.core.presentation.screen.decks.DeckSelection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Zero-argument supplier of a DeckListsEditorStateHolder, which pairs editor state with screen
 * state. id chooses which variant is built.
 */
public final class DeckListsEditorStateFactory extends Lambda implements Function0 {
  // Selects which of the editor start variants this instance builds.
  public final int id;
  /**
   * Must be a DeckSelection. It is cast inside invoke, so a wrong type shows up only when the
   * supplier runs.
   */
  public final Object target;

  public DeckListsEditorStateFactory(int id, Object target) {
    // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
    super(0);
    this.id = id;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (id) {
      default:
        throw new NullPointerException();
      // Only this case passes the current selected decks. Cases 1 and 2 pass SetsKt.emptySet() instead.
      case 0:
        DeckListsEditorState.Factory factory = DeckListsEditorState.factory;
        DeckSelection deckSelection = (DeckSelection) target;
        DeckListsEditorState deckListsEditorState =
            factory.create(deckSelection.deckLists, CollectionsKt.toSet(deckSelection.selectedDecks()));
        DeckListsEditorScreenState screenState = new DeckListsEditorScreenState(true, null, 2);
        Intrinsics.checkNotNullParameter(deckListsEditorState, "deckListsEditorState");
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        return new DeckListsEditorStateHolder(deckListsEditorState, screenState);
      case 1:
        DeckListsEditorState editingState = DeckListsEditorState.factory
            .create(((DeckSelection) target).deckLists, SetsKt.emptySet());
        // Only this case passes false as the first screen-state argument, while cases 0 and 2 pass
        // true. The other two arguments are the same in every case.
        DeckListsEditorScreenState editingScreenState = new DeckListsEditorScreenState(false, null, 2);
        Intrinsics.checkNotNullParameter(editingState, "deckListsEditorState");
        Intrinsics.checkNotNullParameter(editingScreenState, "screenState");
        return new DeckListsEditorStateHolder(editingState, editingScreenState);
      case 2:
        DeckListsEditorState emptyCreationState = DeckListsEditorState.factory
            .create(((DeckSelection) target).deckLists, SetsKt.emptySet());
        DeckListsEditorScreenState emptyCreationScreenState = new DeckListsEditorScreenState(true, null, 2);
        Intrinsics.checkNotNullParameter(emptyCreationState, "deckListsEditorState");
        Intrinsics.checkNotNullParameter(emptyCreationScreenState, "screenState");
        return new DeckListsEditorStateHolder(emptyCreationState, emptyCreationScreenState);
    }
  }
}
