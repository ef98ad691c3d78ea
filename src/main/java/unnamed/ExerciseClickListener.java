/*
 * Click listener shared by two dialogs and split by id. Ids below 2 act on a MainOptionsDialog;
 * ids 2 and up are shifted down by 2 and handled by onDeckEditorClick for a DeckEditorDialog. The
 * main dialog's handler takes events through send, while the deck editor dialog's controller takes
 * them through dispatch. In both cases the handler is read from the dialog at click time, and
 * target is cast to the dialog type that the id expects, so a mismatched target throws
 * ClassCastException on click.
 */
package unnamed;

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
        // Negative ids fall through to the checks below and throw.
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
        // Read at click time, so a handler attached after construction is still used.
        EventHandler eventHandler = ((MainOptionsDialog) target).eventHandler;
        if (eventHandler != null) {
            eventHandler.send(MainEvent.Confirmed.INSTANCE);
        }
        ((MainOptionsDialog) target).dismiss();
    }

    private void onDeckEditorClick() {
        // Subtracting 2 maps id to a zero-based option offset: id 5 gives offset 3 and sends
        // FourthOptionClicked, while ids above 8 give offsets past 6 and reach default.
        switch (this.id - 2) {
            case 0:
                // The event is dispatched before the dialog is dismissed, so the controller always
                // sees the choice first. The dialog is dismissed even when no controller is attached.
                ExerciseEventHandlerBase firstOptionHandler = ((DeckEditorDialog) this.target).controller;
                if (firstOptionHandler != null) {
                    firstOptionHandler.dispatch(DeckEditorDialogEvent.FirstOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).dismiss();
                return;
            case 1:
                ExerciseEventHandlerBase secondOptionHandler = ((DeckEditorDialog) this.target).controller;
                if (secondOptionHandler != null) {
                    secondOptionHandler.dispatch(DeckEditorDialogEvent.SecondOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).dismiss();
                // Each case returns, so the switch does not fall through into the next option's
                // dispatch.
                return;
            case 2:
                ExerciseEventHandlerBase thirdOptionHandler = ((DeckEditorDialog) this.target).controller;
                if (thirdOptionHandler != null) {
                    thirdOptionHandler.dispatch(DeckEditorDialogEvent.ThirdOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).dismiss();
                return;
            case 3:
                ExerciseEventHandlerBase fourthOptionHandler = ((DeckEditorDialog) this.target).controller;
                if (fourthOptionHandler != null) {
                    fourthOptionHandler.dispatch(DeckEditorDialogEvent.FourthOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).dismiss();
                return;
            case 4:
                ExerciseEventHandlerBase fifthOptionHandler = ((DeckEditorDialog) this.target).controller;
                if (fifthOptionHandler != null) {
                    fifthOptionHandler.dispatch(DeckEditorDialogEvent.FifthOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).dismiss();
                return;
            case 5:
                ExerciseEventHandlerBase sixthOptionHandler = ((DeckEditorDialog) this.target).controller;
                if (sixthOptionHandler != null) {
                    sixthOptionHandler.dispatch(DeckEditorDialogEvent.SixthOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).dismiss();
                return;
            case 6:
                ExerciseEventHandlerBase seventhOptionHandler = ((DeckEditorDialog) this.target).controller;
                if (seventhOptionHandler != null) {
                    seventhOptionHandler.dispatch(DeckEditorDialogEvent.SeventhOptionClicked.INSTANCE);
                }
                ((DeckEditorDialog) this.target).dismiss();
                return;
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Stores id and target unchecked, so errors from either show up only on click.
     */
    public ExerciseClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
