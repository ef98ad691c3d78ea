/*
 * Turns a click into an action on a CardFilterForExerciseFragment held as target. caseIndex is set
 * once in the constructor and chooses the action each time onClick runs.
 */
package unnamed;

import android.view.View;

import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.client.android.flashcards.screen.cardfilterforexercise.CardFilterForExerciseEvent;

import com.evverix.forgetmenot.presentation.screen.cardfilterforexercise.CardFilterForExerciseFragment;

/**
 * Index 0 calls onBackPressed through requireActivity(), and index 1 sends ButtonClicked. Any other index
 * throws NullPointerException on click.
 */
public final class CardFilterClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (this.caseIndex != 0) {
            if (this.caseIndex == 1) {
                ExerciseEventHandlerBase eventHandler = ((CardFilterForExerciseFragment) this.target).controller;
                // A null controller makes the click a no-op; it does not fall back to back
                // navigation.
                if (eventHandler != null) {
                    eventHandler.dispatch(CardFilterForExerciseEvent.ButtonClicked.INSTANCE);
                    return;
                }
                return;
            }
            throw new NullPointerException();
        }
        ((CardFilterForExerciseFragment) this.target).requireActivity().onBackPressed();
    }

    /**
     * target is kept as Object and cast only inside onClick, so a wrong type shows up as
     * ClassCastException on the first click, not here.
     */
    public CardFilterClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
