package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.confirmation.ConfirmationDialog;
import app.client.android.flashcards.screen.confirmation.ConfirmationEvent;

/**
 * Index 0 sends ConfirmClicked and then dismisses the dialog. Index 1 sends NeutralClicked and never
 * dismisses it, and anything else throws NullPointerException.
 */
public final class DeckListClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (this.caseIndex == 0) {
            ExerciseEventHandlerBase handler = ((ConfirmationDialog) this.target).controller;
            // The dialog is dismissed even when controller is null.
            if (handler != null) {
                handler.dispatch(ConfirmationEvent.ConfirmClicked.INSTANCE);
            }
            ((ConfirmationDialog) this.target).dismiss();
        } else if (this.caseIndex == 1) {
            ExerciseEventHandlerBase handler = ((ConfirmationDialog) this.target).controller;
            if (handler != null) {
                handler.dispatch(ConfirmationEvent.NeutralClicked.INSTANCE);
            }
        } else {
            throw new NullPointerException();
        }
    }

    public DeckListClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
