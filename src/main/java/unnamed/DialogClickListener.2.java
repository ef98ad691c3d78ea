package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.choice.ChoiceDialog;
import app.client.android.flashcards.screen.choice.ChoiceEvent;

/**
 * Indices 0 and 1 send the first and second dialog option events and then call E0(). Other indices
 * throw NullPointerException.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        if (i != 0) {
            if (i == 1) {
                // E0() runs after the dispatch, and also when controller is null.
                ExerciseEventHandlerBase handler = ((ChoiceDialog) this.target).controller;
                if (handler != null) {
                    handler.dispatch(ChoiceEvent.DialogSecondOptionClicked.INSTANCE);
                }
                ((ChoiceDialog) this.target).E0();
                return;
            }
            throw null;
        }
        ExerciseEventHandlerBase handler2 = ((ChoiceDialog) this.target).controller;
        if (handler2 != null) {
            handler2.dispatch(ChoiceEvent.DialogFirstOptionClicked.INSTANCE);
        }
        ((ChoiceDialog) this.target).E0();
    }

    public DialogClickListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }
}
