/*
 * Turns taps on the DSV format screen into one of four button events for the screen's controller.
 * One class serves all four buttons, and caseIndex, fixed at construction, picks which event a tap
 * sends.
 */
package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.dsvformat.DsvFormatEvent;

import com.evverix.forgetmenot.presentation.screen.dsvformat.DsvFormatFragment;

public final class DsvFormatClickListener implements View.OnClickListener {
    /**
     * 0 to 3 pick the first to fourth button event; any other value throws NullPointerException on
     * click.
     */
    public final int caseIndex;
    /**
     * Cast to DsvFormatFragment on every click, so it must be one.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                if (this.caseIndex != 2) {
                    if (this.caseIndex == 3) {
                        ExerciseEventHandlerBase eventHandler = ((DsvFormatFragment) this.target).controller;
                        // With no controller set, the tap is dropped and no event is sent.
                        if (eventHandler != null) {
                            eventHandler.dispatch(DsvFormatEvent.FourthButtonClicked.INSTANCE);
                            return;
                        }
                        return;
                    }
                    throw new NullPointerException();
                }
                ExerciseEventHandlerBase eventHandler = ((DsvFormatFragment) this.target).controller;
                if (eventHandler != null) {
                    eventHandler.dispatch(DsvFormatEvent.ThirdButtonClicked.INSTANCE);
                    return;
                }
                return;
            }
            ExerciseEventHandlerBase eventHandler = ((DsvFormatFragment) this.target).controller;
            if (eventHandler != null) {
                eventHandler.dispatch(DsvFormatEvent.SecondButtonClicked.INSTANCE);
                return;
            }
            return;
        }
        // Index 0 falls through all the checks to here and sends the first event.
        ExerciseEventHandlerBase eventHandler = ((DsvFormatFragment) this.target).controller;
        if (eventHandler != null) {
            eventHandler.dispatch(DsvFormatEvent.FirstButtonClicked.INSTANCE);
        }
    }

    public DsvFormatClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
