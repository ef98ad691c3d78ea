/*
 * Checks how the confirmation dialog reports its buttons to the fragment that shows it, and when
 * it closes. A small editing fragment is attached under the drawer, and the dialog is shown from
 * that fragment's child fragment manager. Each click's event is read back from the fragment's list
 * in the order it arrived, so the neutral click is checked at index 0 and the confirm click at
 * index 1.
 */
package app.client.android.flashcards.screen.confirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import androidx.fragment.app.Fragment;
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase;
import app.start.Screens;
import com.evverix.forgetmenot.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationDialogTest {
    /** A screen with unsaved changes, like the card editor. */
    public static class EditingScreen extends Fragment implements ConfirmationDialog.Host {
        /**
         * Shared by every handler that confirmationController returns, so events from separate
         * calls end up in one list and can be read by index.
         */
        final List<ConfirmationEvent> answers = new ArrayList<>();

        @Override
        public ExerciseEventHandlerBase<ConfirmationEvent> confirmationController() {
            // A new handler is built on each call; it keeps no state of its own and only appends
            // to answers.
            return new ExerciseEventHandlerBase<ConfirmationEvent>() {
                @Override
                public void onEvent(ConfirmationEvent event) {
                    answers.add(event);
                }
            };
        }
    }

    @Test
    public void confirmSavesAndCloses_neutralLeavesWithTheQuestionOpen() {
        Screens screens = new Screens().start();
        EditingScreen screen = new EditingScreen();
        // commitNow attaches the screen at once, before the dialog is shown from its child
        // fragment manager.
        screens.drawer().getChildFragmentManager().beginTransaction().add(R.id.fragmentContainer, screen).commitNow();
        new ConfirmationDialog().show(screen.getChildFragmentManager(), null);
        screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.otherButton).performClick();
        screens.idle();
        assertEquals(ConfirmationEvent.NeutralClicked.INSTANCE, screen.answers.get(0));
        // The neutral answer is delivered but leaves the dialog up; only the confirm click below
        // closes it.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirmButton).performClick();
        screens.idle();
        assertEquals(ConfirmationEvent.ConfirmClicked.INSTANCE, screen.answers.get(1));
        assertFalse(dialog.isShowing());
    }
}
