package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.deckeditor.DeckEditorDialog;
import app.client.android.flashcards.screen.deckeditor.DeckEditorDialogEvent;

/**
 * Listener for DeckEditorDialog options. Indices 0 to 6 send the first to seventh option events,
 * and any other index throws NullPointerException on click.
 */
public final class ExerciseClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                // The event is dispatched before E0() is called on the dialog, so the controller
                // always sees the choice first. E0() still runs when no controller is attached.
                ExerciseEventHandlerBase questionHandler = ((DeckEditorDialog) this.target).controller;
                if (questionHandler != null) {
                    questionHandler.dispatch(DeckEditorDialogEvent.FirstOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).E0();
                return;
            case 1:
                ExerciseEventHandlerBase questionHandler2 = ((DeckEditorDialog) this.target).controller;
                if (questionHandler2 != null) {
                    questionHandler2.dispatch(DeckEditorDialogEvent.SecondOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).E0();
                return;
            case 2:
                ExerciseEventHandlerBase questionHandler3 = ((DeckEditorDialog) this.target).controller;
                if (questionHandler3 != null) {
                    questionHandler3.dispatch(DeckEditorDialogEvent.ThirdOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).E0();
                return;
            case 3:
                ExerciseEventHandlerBase questionHandler4 = ((DeckEditorDialog) this.target).controller;
                if (questionHandler4 != null) {
                    questionHandler4.dispatch(DeckEditorDialogEvent.FourthOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).E0();
                return;
            case 4:
                ExerciseEventHandlerBase questionHandler5 = ((DeckEditorDialog) this.target).controller;
                if (questionHandler5 != null) {
                    questionHandler5.dispatch(DeckEditorDialogEvent.FifthOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).E0();
                return;
            case 5:
                ExerciseEventHandlerBase questionHandler6 = ((DeckEditorDialog) this.target).controller;
                if (questionHandler6 != null) {
                    questionHandler6.dispatch(DeckEditorDialogEvent.SixthOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).E0();
                return;
            case 6:
                ExerciseEventHandlerBase questionHandler7 = ((DeckEditorDialog) this.target).controller;
                if (questionHandler7 != null) {
                    questionHandler7.dispatch(DeckEditorDialogEvent.SeventhOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).E0();
                return;
            default:
                throw null;
        }
    }

    /**
     * The index is not validated here; an out-of-range value fails only when the view is clicked.
     */
    public ExerciseClickListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }
}
