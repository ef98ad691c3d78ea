package unnamed;

import android.view.View;

import app.common.EventHandler;
import app.screen.main.MainEvent;
import app.screen.main.MainOptionsDialog;

/**
 * For MainOptionsDialog buttons. id 0 sends Confirmed if a handler exists, then calls E0. id 1
 * only calls E0. Any other id throws NullPointerException.
 */
public final class ExerciseClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            ((MainOptionsDialog) target).E0();
            return;
        }
        EventHandler eventHandler = ((MainOptionsDialog) target).eventHandler;
        if (eventHandler != null) {
            eventHandler.send(MainEvent.Confirmed.INSTANCE);
        }
        ((MainOptionsDialog) target).E0();
    }

    public ExerciseClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
