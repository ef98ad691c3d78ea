package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.core.presentation.screen.intervals.modifyinterval.ModifyIntervalEvent;
import com.evverix.forgetmenot.presentation.screen.intervals.modifyinterval.ModifyIntervalDialog;

/**
 * Click handler for ModifyIntervalDialog. id 0 only dismisses it, and 1 sends the OK
 * event first.
 */
public final class ModifyIntervalClickListener implements View.OnClickListener {
  // Selects which of the dialog's click actions this instance performs.
  public final int id;
  public final Object target;

  public ModifyIntervalClickListener(int id, Object target) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (id) {
      // Other ids throw NullPointerException on click.
      default: throw new NullPointerException();
      case 0:
        ((ModifyIntervalDialog) target).dismiss();
        return;
      case 1:
        ExerciseEventHandlerBase controller =
            ((ModifyIntervalDialog) target).controller;
        // The OK event is dispatched before the dialog is dismissed, and it is dismissed even when
        // the controller is null.
        if (controller != null) {
          controller.dispatch(ModifyIntervalEvent.OkButtonClicked.INSTANCE);
        }
        ((ModifyIntervalDialog) target).dismiss();
        return;
    }
  }
}
