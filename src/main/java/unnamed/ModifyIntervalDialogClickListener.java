package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.core.presentation.screen.options.dialog.ConfirmDialog;
import app.client.core.presentation.screen.options.dialog.ConfirmDialogEvent;

/**
 * Handles clicks for ConfirmDialog. id 0 dismisses it, and 1 sends the OK event and
 * then does the same.
 */
public final class ModifyIntervalDialogClickListener implements View.OnClickListener {
  // Selects which of the dialog's click actions this instance performs.
  public final int id;
  public final Object target;

  public ModifyIntervalDialogClickListener(int id, Object target) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (id) {
      // Any other id throws NullPointerException.
      default: throw new NullPointerException();
      case 0:
        ((ConfirmDialog) target).dismiss();
        return;
      case 1:
        ExerciseEventHandlerBase controller =
            ((ConfirmDialog) target).controller;
        // The dialog is dismissed after the dispatch even when there is no controller.
        if (controller != null) {
          controller.dispatch(ConfirmDialogEvent.OkButtonClicked.INSTANCE);
        }
        ((ConfirmDialog) target).dismiss();
        return;
    }
  }
}
