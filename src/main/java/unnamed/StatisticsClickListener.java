/*
 * Click listener for a SearchOptionsDialog whose id picks one of seven option events: ids 0 to 6
 * send FirstOptionSelected through SeventhOptionSelected, with the event ordinal being id plus
 * one. The handler is read from the dialog at click time, the event is sent before the dismissal,
 * and the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import app.common.EventHandler;
import app.screen.search.SearchEvent;
import app.screen.search.SearchOptionsDialog;

public final class StatisticsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; selects which event onClick sends.
     */
    public final int id;
    /**
     * Cast to SearchOptionsDialog on each click, so a target of another type throws
     * ClassCastException, and only when clicked.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Each case sends its event only when a handler exists, then always dismisses the dialog. It returns
        // so that it does not fall through to the next option.
        switch (id) {
            case 0:
                {
                    // A handler attached to the dialog after this listener was built is still
                    // picked up here.
                    EventHandler eventHandler = ((SearchOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(SearchEvent.FirstOptionSelected.INSTANCE);
                    }
                    ((SearchOptionsDialog) target).dismiss();
                    return;
                }
            case 1:
                {
                    EventHandler eventHandler = ((SearchOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(SearchEvent.SecondOptionSelected.INSTANCE);
                    }
                    ((SearchOptionsDialog) target).dismiss();
                    return;
                }
            case 2:
                {
                    EventHandler eventHandler = ((SearchOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(SearchEvent.ThirdOptionSelected.INSTANCE);
                    }
                    ((SearchOptionsDialog) target).dismiss();
                    return;
                }
            case 3:
                {
                    EventHandler eventHandler = ((SearchOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(SearchEvent.FourthOptionSelected.INSTANCE);
                    }
                    ((SearchOptionsDialog) target).dismiss();
                    return;
                }
            case 4:
                {
                    // Id 4 is the fifth option, so FifthOptionSelected is sent.
                    EventHandler eventHandler = ((SearchOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(SearchEvent.FifthOptionSelected.INSTANCE);
                    }
                    ((SearchOptionsDialog) target).dismiss();
                    return;
                }
            case 5:
                {
                    EventHandler eventHandler = ((SearchOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(SearchEvent.SixthOptionSelected.INSTANCE);
                    }
                    ((SearchOptionsDialog) target).dismiss();
                    return;
                }
            case 6:
                {
                    EventHandler eventHandler = ((SearchOptionsDialog) target).eventHandler;
                    if (eventHandler != null) {
                        eventHandler.send(SearchEvent.SeventhOptionSelected.INSTANCE);
                    }
                    ((SearchOptionsDialog) target).dismiss();
                    return;
                }
            // Ids outside 0 to 6 throw NullPointerException.
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Nothing checks id or target here, so a bad value shows up only on click.
     */
    public StatisticsClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
