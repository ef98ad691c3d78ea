package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.lasttested.LastTestedFilterEvent;

import com.evverix.forgetmenot.presentation.screen.lasttested.LastTestedFilterDialog;

/**
 * Index 0 sends ConfirmClicked and then calls dismiss(). Index 1 only calls dismiss(), and
 * other indices throw NullPointerException.
 */
public final class LastTestedFilterClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (this.caseIndex != 0) {
            if (this.caseIndex == 1) {
                ((LastTestedFilterDialog) this.target).dismiss();
                return;
            }
            throw new NullPointerException();
        }
        // dismiss runs after the dispatch, and also when controller is null.
        ExerciseEventHandlerBase handler = ((LastTestedFilterDialog) this.target).controller;
        if (handler != null) {
            handler.dispatch(LastTestedFilterEvent.ConfirmClicked.INSTANCE);
        }
        ((LastTestedFilterDialog) this.target).dismiss();
    }

    public LastTestedFilterClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
