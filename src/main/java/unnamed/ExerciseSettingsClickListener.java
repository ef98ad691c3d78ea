/*
 * Routes fifteen click sources on an ExerciseSettingsFragment, selected by caseIndex 0 to 14.
 * Index 6 triggers the host activity's back navigation. Each other index sends one fixed
 * ExerciseSettingsEvent singleton to the fragment's controller and does nothing when controller is
 * null. Indices outside 0 to 14 throw NullPointerException. The fragment is read from target on
 * every click, so fields it reassigns later are picked up.
 */
package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.exercisesettings.ExerciseSettingsEvent;

import com.evverix.forgetmenot.presentation.screen.exercisesettings.ExerciseSettingsFragment;

public final class ExerciseSettingsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the valid values are 0 to 14.
     */
    public final int caseIndex;
    /**
     * The ExerciseSettingsFragment, stored untyped and cast on each click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Case numbers and event names differ only below 6. Case 0 sends FirstButtonClicked and
        // case 5 sends SixthButtonClicked, while case 7 sends SeventhButtonClicked and case 14
        // sends FourteenthButtonClicked, because case 6 is taken by back navigation.
        switch (this.caseIndex) {
            case 0:
                ExerciseEventHandlerBase firstButtonHandler = ((ExerciseSettingsFragment) this.target).controller;
                // Every dispatching case has this shape: read controller fresh, send if non-null,
                // and return either way, so no case falls through into the next.
                if (firstButtonHandler != null) {
                    firstButtonHandler.dispatch(ExerciseSettingsEvent.FirstButtonClicked.INSTANCE);
                    return;
                }
                return;
            // Case 1 sends SecondButtonClicked, one step ahead of its index like every case before
            // 6.
            case 1:
                ExerciseEventHandlerBase secondButtonHandler = ((ExerciseSettingsFragment) this.target).controller;
                if (secondButtonHandler != null) {
                    secondButtonHandler.dispatch(ExerciseSettingsEvent.SecondButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 2:
                ExerciseEventHandlerBase thirdButtonHandler = ((ExerciseSettingsFragment) this.target).controller;
                if (thirdButtonHandler != null) {
                    thirdButtonHandler.dispatch(ExerciseSettingsEvent.ThirdButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 3:
                ExerciseEventHandlerBase fourthButtonHandler = ((ExerciseSettingsFragment) this.target).controller;
                if (fourthButtonHandler != null) {
                    fourthButtonHandler.dispatch(ExerciseSettingsEvent.FourthButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 4:
                ExerciseEventHandlerBase fifthButtonHandler = ((ExerciseSettingsFragment) this.target).controller;
                if (fifthButtonHandler != null) {
                    fifthButtonHandler.dispatch(ExerciseSettingsEvent.FifthButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 5:
                ExerciseEventHandlerBase sixthButtonHandler = ((ExerciseSettingsFragment) this.target).controller;
                if (sixthButtonHandler != null) {
                    sixthButtonHandler.dispatch(ExerciseSettingsEvent.SixthButtonClicked.INSTANCE);
                    return;
                }
                return;
            // This case does not touch controller, so back navigation works even when controller
            // is null. requireActivity throws IllegalStateException if the fragment is not
            // attached to an activity.
            case 6:
                ((ExerciseSettingsFragment) this.target).requireActivity().onBackPressed();
                return;
            // From this case on, the case number matches the ordinal in the event name.
            case 7:
                ExerciseEventHandlerBase seventhButtonHandler = ((ExerciseSettingsFragment) this.target).controller;
                if (seventhButtonHandler != null) {
                    seventhButtonHandler.dispatch(ExerciseSettingsEvent.SeventhButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 8:
                ExerciseEventHandlerBase eighthButtonHandler = ((ExerciseSettingsFragment) this.target).controller;
                if (eighthButtonHandler != null) {
                    eighthButtonHandler.dispatch(ExerciseSettingsEvent.EighthButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 9:
                ExerciseEventHandlerBase ninthButtonHandler = ((ExerciseSettingsFragment) this.target).controller;
                if (ninthButtonHandler != null) {
                    ninthButtonHandler.dispatch(ExerciseSettingsEvent.NinthButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 10:
                ExerciseEventHandlerBase tenthButtonHandler = ((ExerciseSettingsFragment) this.target).controller;
                if (tenthButtonHandler != null) {
                    tenthButtonHandler.dispatch(ExerciseSettingsEvent.TenthButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 11:
                ExerciseEventHandlerBase eleventhButtonHandler = ((ExerciseSettingsFragment) this.target).controller;
                if (eleventhButtonHandler != null) {
                    eleventhButtonHandler.dispatch(ExerciseSettingsEvent.EleventhButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 12:
                ExerciseEventHandlerBase twelfthButtonHandler = ((ExerciseSettingsFragment) this.target).controller;
                if (twelfthButtonHandler != null) {
                    twelfthButtonHandler.dispatch(ExerciseSettingsEvent.TwelfthButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 13:
                ExerciseEventHandlerBase thirteenthButtonHandler = ((ExerciseSettingsFragment) this.target).controller;
                if (thirteenthButtonHandler != null) {
                    thirteenthButtonHandler.dispatch(ExerciseSettingsEvent.ThirteenthButtonClicked.INSTANCE);
                    return;
                }
                return;
            case 14:
                ExerciseEventHandlerBase fourteenthButtonHandler = ((ExerciseSettingsFragment) this.target).controller;
                if (fourteenthButtonHandler != null) {
                    fourteenthButtonHandler.dispatch(ExerciseSettingsEvent.FourteenthButtonClicked.INSTANCE);
                    return;
                }
                return;
            // Reached for any index outside 0 to 14, including negative ones.
            default:
                throw new NullPointerException();
        }
    }

    /**
     * No check is made on caseIndex or target here. An unsupported index, or a target that is not
     * an ExerciseSettingsFragment, fails only once a click arrives.
     */
    public ExerciseSettingsClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
