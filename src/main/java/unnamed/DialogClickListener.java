package unnamed;

import android.view.View;

import app.common.EventHandler;
import app.screen.exercise.ExerciseEvent;
import app.screen.exercise.confirm.ExerciseConfirmDialog;

/**
 * id 1 sends DialogConfirmed if a handler exists. Both id 0 and id 1 then call F0(false, false).
 * Any other id throws NullPointerException.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            EventHandler eventHandler = ((ExerciseConfirmDialog) target).eventHandler;
            if (eventHandler != null) {
                eventHandler.send(ExerciseEvent.DialogConfirmed.INSTANCE);
            }
            ((ExerciseConfirmDialog) target).F0(false, false);
            return;
        }
        ((ExerciseConfirmDialog) target).F0(false, false);
    }

    public DialogClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
