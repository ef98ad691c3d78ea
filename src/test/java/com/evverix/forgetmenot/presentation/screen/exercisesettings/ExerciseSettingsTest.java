/*
 * Switches the exercise's fullscreen setting on the exercise settings screen and restarts. It then
 * checks that the switch is still checked and that Back returns to the screen holding the exercise
 * settings button.
 */
package com.evverix.forgetmenot.presentation.screen.exercisesettings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckedTextView;
import app.start.Screens;
import com.evverix.forgetmenot.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExerciseSettingsTest {
    private final Screens screens = new Screens();

    private boolean fullscreenChecked() {
        return ((CheckedTextView) screens.activity.findViewById(R.id.fullscreenButton)).isChecked();
    }

    @Test
    public void fullscreenInTheExerciseIsSwitchedAndKept() throws Exception {
        screens.start();
        screens.openDrawerItem(R.id.settingsDrawerItem);
        screens.tap(R.id.exerciseSettingsButton);
        assertFalse(fullscreenChecked());
        screens.tap(R.id.fullscreenButton);
        assertTrue(fullscreenChecked());
        // The restart shows that the checked state is read from stored settings, not kept by the
        // old screen.
        screens.restart();
        screens.openDrawerItem(R.id.settingsDrawerItem);
        screens.tap(R.id.exerciseSettingsButton);
        assertTrue(fullscreenChecked());
        screens.tap(R.id.backButton);
        assertTrue(screens.isShown(R.id.exerciseSettingsButton));
    }
}
