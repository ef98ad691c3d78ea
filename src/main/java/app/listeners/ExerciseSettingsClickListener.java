package app.listeners;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.exercisesettings.ExerciseSettingsEvent;

import com.evverix.forgetmenot.presentation.screen.exercisesettings.ExerciseSettingsFragment;

/**
 * Click listener for ExerciseSettingsFragment. The constructor's caseIndex selects the action, so
 * each button needs its own instance with its own index.
 */
public final class ExerciseSettingsClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Indices 0 to 5 and 7 to 14 map in order to the first to fourteenth button events,
        // skipping 6. So index 7 sends SeventhButtonClicked and index 14 sends
        // FourteenthButtonClicked. Adding or renumbering events must keep this offset.
        switch (this.caseIndex) {
            // Each case reads controller at click time, so a controller set after the listener was
            // built is still used. While it is null, the click does nothing.
            case 0:
                ExerciseEventHandlerBase eventHandler = ((ExerciseSettingsFragment) this.target).controller;
                if (eventHandler != null) {
                    eventHandler.dispatch(ExerciseSettingsEvent.FirstButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 1:
                ExerciseEventHandlerBase eventHandler2 = ((ExerciseSettingsFragment) this.target).controller;
                if (eventHandler2 != null) {
                    eventHandler2.dispatch(ExerciseSettingsEvent.SecondButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 2:
                ExerciseEventHandlerBase eventHandler3 = ((ExerciseSettingsFragment) this.target).controller;
                if (eventHandler3 != null) {
                    eventHandler3.dispatch(ExerciseSettingsEvent.ThirdButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 3:
                ExerciseEventHandlerBase eventHandler4 = ((ExerciseSettingsFragment) this.target).controller;
                if (eventHandler4 != null) {
                    eventHandler4.dispatch(ExerciseSettingsEvent.FourthButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 4:
                ExerciseEventHandlerBase eventHandler5 = ((ExerciseSettingsFragment) this.target).controller;
                if (eventHandler5 != null) {
                    eventHandler5.dispatch(ExerciseSettingsEvent.FifthButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 5:
                ExerciseEventHandlerBase eventHandler6 = ((ExerciseSettingsFragment) this.target).controller;
                if (eventHandler6 != null) {
                    eventHandler6.dispatch(ExerciseSettingsEvent.SixthButtonClicked.INSTANCE);
                    return;
                }
                return;
            // Index 6 is the back action. It never reads controller, so it works even when no
            // handler is set.
            case 6:
                ((ExerciseSettingsFragment) this.target).requireActivity().onBackPressed();
                return;
            case 7:
                ExerciseEventHandlerBase eventHandler7 = ((ExerciseSettingsFragment) this.target).controller;
                if (eventHandler7 != null) {
                    eventHandler7.dispatch(ExerciseSettingsEvent.SeventhButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 8:
                ExerciseEventHandlerBase eventHandler8 = ((ExerciseSettingsFragment) this.target).controller;
                if (eventHandler8 != null) {
                    eventHandler8.dispatch(ExerciseSettingsEvent.EighthButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 9:
                ExerciseEventHandlerBase eventHandler9 = ((ExerciseSettingsFragment) this.target).controller;
                if (eventHandler9 != null) {
                    eventHandler9.dispatch(ExerciseSettingsEvent.NinthButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 10:
                ExerciseEventHandlerBase eventHandler10 = ((ExerciseSettingsFragment) this.target).controller;
                if (eventHandler10 != null) {
                    eventHandler10.dispatch(ExerciseSettingsEvent.TenthButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 11:
                ExerciseEventHandlerBase eventHandler11 = ((ExerciseSettingsFragment) this.target).controller;
                if (eventHandler11 != null) {
                    eventHandler11.dispatch(ExerciseSettingsEvent.EleventhButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 12:
                ExerciseEventHandlerBase eventHandler12 = ((ExerciseSettingsFragment) this.target).controller;
                if (eventHandler12 != null) {
                    eventHandler12.dispatch(ExerciseSettingsEvent.TwelfthButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 13:
                ExerciseEventHandlerBase eventHandler13 = ((ExerciseSettingsFragment) this.target).controller;
                if (eventHandler13 != null) {
                    eventHandler13.dispatch(ExerciseSettingsEvent.ThirteenthButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 14:
                ExerciseEventHandlerBase eventHandler14 = ((ExerciseSettingsFragment) this.target).controller;
                if (eventHandler14 != null) {
                    eventHandler14.dispatch(ExerciseSettingsEvent.FourteenthButtonClicked.INSTANCE);
                    return;
                }
                return;
            // An index outside 0 to 14 throws NullPointerException, but only when the view is
            // clicked.
            default:
                throw new NullPointerException();
        }
    }

    /**
     * The index is stored without a range check; a bad value surfaces later in onClick.
     */
    public ExerciseSettingsClickListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }
}
