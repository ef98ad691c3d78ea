/*
 * Handles two buttons of the AlertDialog held by a PresetView. Index 0 sends DialogConfirmed and
 * then closes the dialog, index 1 only closes it, and other indices throw NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.deckeditor.decksettings.preset.PresetEvent;

import com.evverix.forgetmenot.presentation.screen.deckeditor.decksettings.preset.PresetView;

public final class PresetDismissClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (this.caseIndex != 0) {
            if (this.caseIndex == 1) {
                AlertDialog dialog = ((PresetView) this.target).dialog;
                // A null dialog is tolerated here; the click simply has no effect.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            throw new NullPointerException();
        }
        // The event is sent before the dialog is closed; a null controller skips only the send,
        // not the close.
        ExerciseEventHandlerBase handler = ((PresetView) this.target).controller;
        if (handler != null) {
            handler.dispatch(PresetEvent.DialogConfirmed.INSTANCE);
        }
        AlertDialog dialog = ((PresetView) this.target).dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public PresetDismissClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
