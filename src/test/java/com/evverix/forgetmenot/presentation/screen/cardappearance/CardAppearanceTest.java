/*
 * Drives the card-appearance settings screen through the shared Screens helper, checks that the
 * changed values survive an app restart, and then starts an exercise to see them applied to the
 * question view. openCardAppearance navigates to the screen, choose picks an entry from a list
 * dialog, and assertShown checks the full expected set. The test calls them in that order, because
 * assertShown only holds after the three changes made just before it.
 */
package com.evverix.forgetmenot.presentation.screen.cardappearance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.junit.Test;
import org.junit.runner.RunWith;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.start.Screens;

import com.evverix.forgetmenot.R;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CardAppearanceTest {
    private final Screens screens = new Screens();

    /**
     * The whole path is walked again after each restart, because the test reopens the screen from
     * the drawer before it checks anything.
     */
    private void openCardAppearance() {
        screens.openDrawerItem(R.id.settingsDrawerItem);
        screens.tap(R.id.exerciseSettingsButton);
        screens.tap(R.id.cardAppearanceButton);
    }

    /** Taps [button] and the [item]th value of the list it shows. */
    private void choose(int button, int item) {
        screens.tap(button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, 0);
        screens.idle();
    }

    /**
     * These values hold after the test's changes: question size entry 0 reads 12 sp and
     * light-theme opacity entry 4 reads 50 %. The answer alignment, the answer size and the
     * dark-theme opacity are never touched by the test.
     */
    private void assertShown() {
        assertTrue(screens.activity.findViewById(R.id.alignQuestionToEdgeButton).isSelected());
        assertFalse(screens.activity.findViewById(R.id.alignQuestionToCenterButton).isSelected());
        assertTrue(screens.activity.findViewById(R.id.alignAnswerToCenterButton).isSelected());
        assertEquals("12 sp", screens.text(R.id.questionTextSizeButton));
        assertEquals("22 sp", screens.text(R.id.answerTextSizeButton));
        assertEquals("50 %", screens.text(R.id.textOpacityInLightThemeButton));
        assertEquals("100 %", screens.text(R.id.textOpacityInDarkThemeButton));
    }

    @Test
    public void settingsAreShownKeptAndDrawnOnTheCards() throws Exception {
        screens.startWithDecks();
        openCardAppearance();
        // Before any change, the question is centred and its size reads 22 sp.
        assertTrue(screens.activity.findViewById(R.id.alignQuestionToCenterButton).isSelected());
        assertEquals("22 sp", screens.text(R.id.questionTextSizeButton));
        screens.tap(R.id.alignQuestionToEdgeButton);
        choose(R.id.questionTextSizeButton, 0);
        choose(R.id.textOpacityInLightThemeButton, 4);
        assertShown();
        screens.restart();
        openCardAppearance();
        assertShown();

        // After a second restart, the first deck's first button and then Start open an exercise,
        // whose question view must carry the saved appearance.
        screens.restart();
        ViewGroup rows = screens.activity.findViewById(R.id.deckContainer);
        rows.getChildAt(0).findViewById(R.id.firstButton).performClick();
        screens.idle();
        screens.tap(R.id.startButton);
        TextView question = screens.activity.findViewById(R.id.questionTextView);
        // 12 sp is converted to pixels with this activity's display metrics, because
        // TextView.getTextSize reports pixels.
        float twelveSp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                screens.activity.getResources().getDisplayMetrics());
        // Edge alignment appears as START combined with CENTER_VERTICAL, and 50 % opacity appears
        // as alpha 0.5.
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, question.getGravity());
        assertEquals(twelveSp, question.getTextSize(), 0.01f);
        assertEquals(0.5f, question.getAlpha(), 0.001f);
    }
}
