/*
 * Handles clicks tied to a PresetView. Index 0 is a popup item that sends PopupItemClicked and
 * then closes the popup. Index 1 sends ButtonClicked and leaves any popup open, and other indices
 * throw NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.deckeditor.decksettings.preset.PresetEvent;

import com.evverix.forgetmenot.presentation.screen.deckeditor.decksettings.preset.PresetView;

public final class PresetPopupClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (this.caseIndex == 0) {
            ExerciseEventHandlerBase handler = ((PresetView) this.target).controller;
            if (handler != null) {
                handler.dispatch(PresetEvent.PopupItemClicked.INSTANCE);
            }
            // popup is read after the dispatch and checked on its own, so it is dismissed even
            // when controller is null, and a null popup is skipped.
            PopupWindow popupWindow = ((PresetView) this.target).popup;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } else if (this.caseIndex == 1) {
            ExerciseEventHandlerBase handler = ((PresetView) this.target).controller;
            if (handler != null) {
                handler.dispatch(PresetEvent.ButtonClicked.INSTANCE);
            }
        } else {
            throw new NullPointerException();
        }
    }

    public PresetPopupClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
