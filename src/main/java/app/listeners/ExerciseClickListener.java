package app.listeners;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.deckeditor.DeckEditorDialog;
import app.client.android.flashcards.screen.deckeditor.DeckEditorDialogEvent;
import app.common.EventHandler;
import app.screen.main.MainEvent;
import app.screen.main.MainOptionsDialog;

/**
 * For MainOptionsDialog buttons. id 0 sends Confirmed if a handler exists, then dismisses. id 1
 * only dismisses. For DeckEditorDialog options, ids 2 to 8 send the first to seventh option events.
 * Any other id throws NullPointerException.
 */
public final class ExerciseClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (id >= 2) {
            onDeckEditorClick();
            return;
        }
        if (id != 0) {
            if (id != 1) {
                throw new NullPointerException();
            }
            ((MainOptionsDialog) target).dismiss();
            return;
        }
        EventHandler eventHandler = ((MainOptionsDialog) target).eventHandler;
        if (eventHandler != null) {
            eventHandler.send(MainEvent.Confirmed.INSTANCE);
        }
        ((MainOptionsDialog) target).dismiss();
    }

    private void onDeckEditorClick() {
        switch (this.id - 2) {
            case 0:
                // The event is dispatched before the dialog is dismissed, so the controller always
                // sees the choice first. The dialog is dismissed even when no controller is attached.
                ExerciseEventHandlerBase questionHandler = ((DeckEditorDialog) this.target).controller;
                if (questionHandler != null) {
                    questionHandler.dispatch(DeckEditorDialogEvent.FirstOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).dismiss();
                return;
            case 1:
                ExerciseEventHandlerBase questionHandler2 = ((DeckEditorDialog) this.target).controller;
                if (questionHandler2 != null) {
                    questionHandler2.dispatch(DeckEditorDialogEvent.SecondOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).dismiss();
                return;
            case 2:
                ExerciseEventHandlerBase questionHandler3 = ((DeckEditorDialog) this.target).controller;
                if (questionHandler3 != null) {
                    questionHandler3.dispatch(DeckEditorDialogEvent.ThirdOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).dismiss();
                return;
            case 3:
                ExerciseEventHandlerBase questionHandler4 = ((DeckEditorDialog) this.target).controller;
                if (questionHandler4 != null) {
                    questionHandler4.dispatch(DeckEditorDialogEvent.FourthOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).dismiss();
                return;
            case 4:
                ExerciseEventHandlerBase questionHandler5 = ((DeckEditorDialog) this.target).controller;
                if (questionHandler5 != null) {
                    questionHandler5.dispatch(DeckEditorDialogEvent.FifthOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).dismiss();
                return;
            case 5:
                ExerciseEventHandlerBase questionHandler6 = ((DeckEditorDialog) this.target).controller;
                if (questionHandler6 != null) {
                    questionHandler6.dispatch(DeckEditorDialogEvent.SixthOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).dismiss();
                return;
            case 6:
                ExerciseEventHandlerBase questionHandler7 = ((DeckEditorDialog) this.target).controller;
                if (questionHandler7 != null) {
                    questionHandler7.dispatch(DeckEditorDialogEvent.SeventhOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).dismiss();
                return;
            default:
                throw new NullPointerException();
        }
    }

    public ExerciseClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
