/*
 * Handles two buttons of the AlertDialog shown by a ChoicePanelFragment. Index 0 confirms and
 * closes, index 1 only closes, and other indices throw NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.choice.panel.ChoicePanelEvent;
import app.client.android.flashcards.screen.choice.panel.ChoicePanelFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (this.caseIndex != 0) {
            if (this.caseIndex == 1) {
                AlertDialog dialog = ((ChoicePanelFragment) this.target).dialog;
                // checkNotNull throws if dialog is null, so dialog must stay set while its buttons
                // can be clicked.
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            }
            throw new NullPointerException();
        }
        // The dispatch is skipped when controller is null, but the dialog is still closed below,
        // after the event is sent.
        ExerciseEventHandlerBase handler = ((ChoicePanelFragment) this.target).controller;
        if (handler != null) {
            handler.dispatch(ChoicePanelEvent.DialogConfirmed.INSTANCE);
        }
        AlertDialog dialog = ((ChoicePanelFragment) this.target).dialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }

    public DialogDismissClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
