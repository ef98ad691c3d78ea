/*
 * Narrows the first deck's cards on the pre-exercise filter by grade, last-tested time and a count
 * limit, and watches the matching-cards number follow each change. It then starts the exercise on
 * the result and checks that the filter values come back after a restart. openFilter reaches the
 * screen from the deck list, and type() enters a value through whichever dialog a button opens.
 */
package com.evverix.forgetmenot.presentation.screen.cardfilterforexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import app.client.android.flashcards.screen.decklist.DeckListFragment;
import app.exercise.card.ExerciseFragment;
import app.start.Screens;
import com.appyvet.materialrangebar.RangeBar;
import com.evverix.forgetmenot.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardFilterForExerciseTest {
    private final Screens screens = new Screens();

    /** Taps the first button of the Animals deck (cat and dog, grade 0, never tested). */
    private void openFilter() {
        ViewGroup rows = screens.activity.findViewById(R.id.deckContainer);
        rows.getChildAt(0).findViewById(R.id.firstButton).performClick();
        screens.idle();
    }

    /** Types [value] into the dialog that [button] opens and confirms it. */
    private void type(int button, String value) {
        screens.tap(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.valueEditText)).setText(value);
        // A button may open an AlertDialog with a positive button or a custom dialog with its own
        // ok button, and both kinds are confirmed here.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            dialog.findViewById(R.id.okButton).performClick();
        }
        screens.idle();
    }

    @Test
    public void theFilterCountsTheMatchingCardsStartsOnThemAndIsKept() throws Exception {
        screens.startWithDecks();
        openFilter();
        assertEquals("2", screens.text(R.id.matchingCardsNumberTextView));
        assertEquals("matching cards", screens.text(R.id.matchingCardsLabelTextView));
        RangeBar grades = screens.activity.findViewById(R.id.gradeRangeBar);
        // Moving the low grade pin to 1 excludes both grade-0 cards. Zero cards match, so Start is
        // refused with a toast and the filter stays open.
        grades.setRangePinsByIndices(1, CardFilter.MAX_GRADE);
        screens.idle();
        assertEquals("0", screens.text(R.id.matchingCardsNumberTextView));
        screens.tap(R.id.startButton);
        assertEquals("This deck has no cards to exercise", ShadowToast.getTextOfLatestToast());
        assertTrue(screens.child() instanceof CardFilterForExerciseFragment);
        // The pins go back to the full range before the time filters are tried.
        grades.setRangePinsByIndices(0, CardFilter.MAX_GRADE);
        screens.idle();
        // A card never tested matches only while "from" is zero time.
        type(R.id.lastTestedFromButton, "3");
        assertEquals("3 days ago", screens.text(R.id.lastTestedFromButton));
        assertEquals("0", screens.text(R.id.matchingCardsNumberTextView));
        // An empty value resets the lower bound to zero time.
        type(R.id.lastTestedFromButton, "");
        assertEquals("zero time", screens.text(R.id.lastTestedFromButton));
        // With the upper bound at 1 day ago and a limit of 1, one card matches and the label
        // switches to the singular.
        type(R.id.lastTestedToButton, "1");
        assertEquals("1 day ago", screens.text(R.id.lastTestedToButton));
        type(R.id.limitButton, "1");
        assertEquals("1", screens.text(R.id.limitButton));
        assertEquals("1", screens.text(R.id.matchingCardsNumberTextView));
        assertEquals("matching card", screens.text(R.id.matchingCardsLabelTextView));
        screens.tap(R.id.startButton);
        // The exercise holds exactly one item, the card cat.
        ExerciseFragment exercise = (ExerciseFragment) screens.child();
        assertEquals(1, exercise.getExercise().state.getItems().size());
        assertEquals("cat", screens.text(R.id.questionTextView));

        // After the restart the limit and the upper bound reappear, and Back returns to the deck
        // list.
        screens.restart();
        openFilter();
        assertEquals("1", screens.text(R.id.limitButton));
        assertEquals("1 day ago", screens.text(R.id.lastTestedToButton));
        screens.tap(R.id.backButton);
        assertTrue(screens.child() instanceof DeckListFragment);
    }
}
