/*
 * Click listener for an ExerciseOptionsDialog whose id picks one of ten option events: ids 0 to 9
 * send FirstOptionSelected through TenthOptionSelected to the dialog's event handler. The handler
 * is read from the dialog at click time. The event goes out before the dialog is dismissed, so the
 * handler receives the choice while the dialog is still showing. The clicked view is not used.
 */
package unnamed;

import android.view.View;

import app.common.EventHandler;
import app.screen.exercise.ExerciseEvent;
import app.screen.exercise.options.ExerciseOptionsDialog;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; selects which event onClick sends.
     */
    public final int id;
    /**
     * Held as Object and cast to ExerciseOptionsDialog on each click, so a target of any other
     * type fails with ClassCastException, and only when clicked.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Every case sends its event only when the dialog has an event handler. It then always
        // dismisses the dialog, even without a handler.
        switch (id) {
            case 0:
                {
                    // Reading the field at click time picks up a handler attached after this
                    // listener was built.
                    EventHandler eventHandler = ((ExerciseOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(ExerciseEvent.FirstOptionSelected.INSTANCE);
                    }
                    ((ExerciseOptionsDialog) target).dismiss();
                    // Returning ends the case; without it, control would fall into the next case
                    // and send that option's event too.
                    return;
                }
            case 1:
                {
                    // Ids are zero-based, so the event ordinal is always id plus one; for example,
                    // id 1 sends the second option event.
                    EventHandler eventHandler = ((ExerciseOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(ExerciseEvent.SecondOptionSelected.INSTANCE);
                    }
                    ((ExerciseOptionsDialog) target).dismiss();
                    return;
                }
            case 2:
                {
                    EventHandler eventHandler = ((ExerciseOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(ExerciseEvent.ThirdOptionSelected.INSTANCE);
                    }
                    ((ExerciseOptionsDialog) target).dismiss();
                    return;
                }
            case 3:
                {
                    EventHandler eventHandler = ((ExerciseOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(ExerciseEvent.FourthOptionSelected.INSTANCE);
                    }
                    ((ExerciseOptionsDialog) target).dismiss();
                    return;
                }
            case 4:
                {
                    EventHandler eventHandler = ((ExerciseOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(ExerciseEvent.FifthOptionSelected.INSTANCE);
                    }
                    ((ExerciseOptionsDialog) target).dismiss();
                    return;
                }
            case 5:
                {
                    EventHandler eventHandler = ((ExerciseOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(ExerciseEvent.SixthOptionSelected.INSTANCE);
                    }
                    ((ExerciseOptionsDialog) target).dismiss();
                    return;
                }
            case 6:
                {
                    EventHandler eventHandler = ((ExerciseOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(ExerciseEvent.SeventhOptionSelected.INSTANCE);
                    }
                    ((ExerciseOptionsDialog) target).dismiss();
                    return;
                }
            case 7:
                {
                    EventHandler eventHandler = ((ExerciseOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(ExerciseEvent.EighthOptionSelected.INSTANCE);
                    }
                    ((ExerciseOptionsDialog) target).dismiss();
                    return;
                }
            case 8:
                {
                    EventHandler eventHandler = ((ExerciseOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(ExerciseEvent.NinthOptionSelected.INSTANCE);
                    }
                    ((ExerciseOptionsDialog) target).dismiss();
                    return;
                }
            case 9:
                {
                    EventHandler eventHandler = ((ExerciseOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(ExerciseEvent.TenthOptionSelected.INSTANCE);
                    }
                    ((ExerciseOptionsDialog) target).dismiss();
                    return;
                }
            // Any id outside 0 to 9 fails here with NullPointerException.
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Stores id and target without checking them, so a wrong id or target surfaces only when
     * onClick runs.
     */
    public ActionClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
