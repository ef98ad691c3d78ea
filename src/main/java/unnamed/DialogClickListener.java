package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.choice.ChoiceDialog;
import app.client.android.flashcards.screen.choice.ChoiceEvent;
import app.common.EventHandler;
import app.screen.exercise.ExerciseEvent;
import app.screen.exercise.confirm.ExerciseConfirmDialog;

/**
 * For ExerciseConfirmDialog: id 1 sends DialogConfirmed if a handler exists; both id 0 and id 1 then
 * dismiss the dialog. For ChoiceDialog: ids 2 and 3 send the first and second dialog option events and
 * then dismiss it. Any other id throws NullPointerException.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (id >= 2) {
            onChoiceClick();
            return;
        }
        if (id != 0) {
            if (id != 1) {
                throw new NullPointerException();
            }
            EventHandler eventHandler = ((ExerciseConfirmDialog) target).eventHandler;
            if (eventHandler != null) {
                eventHandler.send(ExerciseEvent.DialogConfirmed.INSTANCE);
            }
            ((ExerciseConfirmDialog) target).dismiss();
            return;
        }
        ((ExerciseConfirmDialog) target).dismiss();
    }

    private void onChoiceClick() {
        int optionIndex = this.id - 2;
        if (optionIndex != 0) {
            if (optionIndex == 1) {
                // The dialog is dismissed after the dispatch, and also when controller is null.
                ExerciseEventHandlerBase handler = ((ChoiceDialog) this.target).controller;
                if (handler != null) {
                    handler.dispatch(ChoiceEvent.DialogSecondOptionClicked.INSTANCE);
                }
                ((ChoiceDialog) this.target).dismiss();
                return;
            }
            throw new NullPointerException();
        }
        ExerciseEventHandlerBase handler = ((ChoiceDialog) this.target).controller;
        if (handler != null) {
            handler.dispatch(ChoiceEvent.DialogFirstOptionClicked.INSTANCE);
        }
        ((ChoiceDialog) this.target).dismiss();
    }

    public DialogClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
