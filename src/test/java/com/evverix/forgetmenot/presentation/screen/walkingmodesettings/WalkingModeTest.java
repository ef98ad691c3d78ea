/*
 * Changes the action of a single volume-down press through a popup menu in the walking-mode
 * settings, and checks the change after a restart. It then starts an exercise to see volume keys
 * carry out actions. press() sends a down and an up event for each press and idles once at the
 * end.
 */
package com.evverix.forgetmenot.presentation.screen.walkingmodesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import app.start.Screens;
import com.evverix.forgetmenot.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class WalkingModeTest {
    private final Screens screens = new Screens();

    private void openWalkingModeSettings() {
        screens.openDrawerItem(R.id.settingsDrawerItem);
        screens.tap(R.id.exerciseSettingsButton);
        screens.tap(R.id.walkingModeButton);
    }

    /** Presses a volume key [times] times in a row, then waits past the double-press time. */
    private void press(int keyCode, int times) {
        for (int i = 0; i < times; i++) {
            // All presses in one call are sent back to back with no idle between them, which is
            // what lets two presses count as a double press.
            screens.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            screens.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
        screens.idle();
    }

    @Test
    public void aPressGetsAnActionThatTheExerciseDoes() throws Exception {
        screens.startWithDecks();
        openWalkingModeSettings();
        assertEquals("Next", screens.text(R.id.volumeDownSinglePressActionTextView));
        screens.tap(R.id.volumeDownSinglePressButton);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with item 1, which the next check shows to
        // be Show answer.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        screens.idle();
        assertEquals("Show answer", screens.text(R.id.volumeDownSinglePressActionTextView));

        screens.restart();
        openWalkingModeSettings();
        assertEquals("Show answer", screens.text(R.id.volumeDownSinglePressActionTextView));
        screens.openDrawerItem(R.id.decksDrawerItem);
        ViewGroup rows = screens.activity.findViewById(R.id.deckContainer);
        rows.getChildAt(0).findViewById(R.id.firstButton).performClick();
        screens.idle();
        screens.tap(R.id.startButton);
        // The answer stays hidden until one volume-down press, now set to Show answer, reveals
        // gato.
        assertFalse(screens.isShown(R.id.answerScrollView));
        press(KeyEvent.KEYCODE_VOLUME_DOWN, 1);
        assertTrue(screens.isShown(R.id.answerScrollView));
        assertEquals("gato", screens.text(R.id.answerTextView));
        // Volume up's double press is Remember: the next card comes.
        press(KeyEvent.KEYCODE_VOLUME_UP, 2);
        assertEquals("dog", screens.text(R.id.questionTextView));
    }
}
