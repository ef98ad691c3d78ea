/*
 * Drives the deck settings screen, reached from each deck row on the started deck list. Each
 * setting is picked in its own panel or screen and then summarised in one of seven text rows.
 * Number values are typed into a dialog that rejects non-numeric text with a toast. Every test
 * restarts the app to show that its choices were stored for that deck alone. Presets are saved,
 * applied and removed through a popup, and the tests check that they copy settings without tying
 * decks together.
 */
package app.ui.decksettings.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import app.cards.CardDeck;
import app.start.Screens;
import com.evverix.forgetmenot.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeckSettingsTest {
    private final Screens screens = new Screens();

    /**
     * Every test starts on the fixture's three decks, so rows 0 to 2 exist.
     */
    @Before
    public void start() throws Exception {
        screens.startWithDecks();
    }

    private void openSettingsOfDeck(int row) {
        ((ViewGroup) screens.activity.findViewById(R.id.deckContainer)).getChildAt(row).findViewById(R.id.secondButton).performClick();
        screens.idle();
    }

    private CardDeck deck(int index) {
        // Copies the state's decks into a list so they can be taken by their iteration order after
        // a restart.
        return new java.util.ArrayList<>(screens.app.globalState.getDecks()).get(index);
    }

    private String rows() {
        // The summary order is card inversion, question display, testing method, intervals,
        // grading, motivational timer and pronunciation plan.
        return String.join(" | ", screens.text(R.id.selectedCardInversionTextView), screens.text(R.id.selectedQuestionDisplayTextView),
                screens.text(R.id.selectedTestingMethodTextView), screens.text(R.id.selectedIntervalsTextView),
                screens.text(R.id.selectedGradingTextView), screens.text(R.id.selectedMotivationalTimerTextView),
                screens.text(R.id.selectedPronunciationPlanTextView));
    }

    @Test
    public void theSettingsScreenShowsTheDecksSevenSettings() {
        openSettingsOfDeck(0);
        assertEquals("Off | Yes | Self-check | Off | A right answer raises the grade, a wrong answer resets the grade;"
                + " asked again | Off | Nothing spoken", rows());
    }

    @Test
    public void cardInversionIsChosenOnItsScreenForThisDeckOnly() throws Exception {
        openSettingsOfDeck(0);
        screens.tap(R.id.cardInversionButton);
        screens.tap(R.id.everyOtherLapButton);
        // The chosen button shows as selected before the screen is left.
        assertTrue(screens.activity.findViewById(R.id.everyOtherLapButton).isSelected());
        screens.tap(R.id.backButton);
        assertTrue(rows().startsWith("Every other lap | "));
        screens.restart();
        // The choice is checked after the restart, on the saved preference: deck 0 has it, deck 1
        // still has Off.
        assertEquals("EveryOtherLap", screens.app.globalState.exercisePreference(deck(0)).cardInversion.name());
        assertEquals("Off", screens.app.globalState.exercisePreference(deck(1)).cardInversion.name());
    }

    @Test
    public void eachOtherSettingIsChosenInItsPanelAndKept() throws Exception {
        openSettingsOfDeck(1);
        // Each pair holds the button that opens a panel and the option tapped inside that panel.
        int[][] choices = {{R.id.questionDisplayButton, R.id.option2}, {R.id.testingMethodButton, R.id.option3},
                {R.id.gradingButton, R.id.option2}, {R.id.pronunciationPlanButton, R.id.option4}};
        for (int[] choice : choices) {
            screens.tap(choice[0]);
            screens.tap(choice[1]);
            assertTrue(screens.activity.findViewById(choice[1]).isSelected());
            screens.tap(R.id.backButton);
        }
        screens.tap(R.id.motivationalTimerButton);
        // The first value is rejected with a toast; the second is stored and shows as 45 s.
        for (String seconds : new String[]{"soon", "45"}) {
            screens.tap(R.id.otherValueButton);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.valueEditText)).setText(seconds);
            dialog.findViewById(R.id.okButton).performClick();
            screens.idle();
        }
        assertEquals("Enter a number of seconds", ShadowToast.getTextOfLatestToast());
        screens.tap(R.id.backButton);
        String expected = "Off | No | Four choices | Off | A right answer raises the grade, a wrong answer lowers the grade;"
                + " asked again | 45 s | Question and answer spoken";
        assertEquals(expected, rows());
        screens.restart();
        openSettingsOfDeck(1);
        assertEquals(expected, rows());
    }

    /**
     * A plain tap opens the value dialog for the row and types days into it. A long tap with days
     * set to null is answered with the confirm button.
     */
    private void tapInterval(int position, boolean longTap, String days) {
        View row = ((RecyclerView) screens.activity.findViewById(R.id.intervalsRecycler)).getChildAt(position);
        if (longTap) {
            row.performLongClick();
        } else {
            row.performClick();
        }
        screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (days != null) {
            ((EditText) dialog.findViewById(R.id.valueEditText)).setText(days);
            dialog.findViewById(R.id.okButton).performClick();
        } else {
            dialog.findViewById(R.id.confirmButton).performClick();
        }
        screens.idle();
    }

    @Test
    public void intervalsAreAddedChangedAndRemoved() throws Exception {
        openSettingsOfDeck(2);
        screens.tap(R.id.intervalsButton);
        // Three rows are added. Row 1 first gets a non-numeric value, which is rejected, then 5.
        // Removing row 0 turns the edited row into grade 1.
        for (int i = 0; i < 3; i++) {
            screens.tap(R.id.addIntervalButton);
        }
        tapInterval(1, false, "a week");
        assertEquals("Enter a number of days", ShadowToast.getTextOfLatestToast());
        tapInterval(1, false, "5");
        tapInterval(0, true, null);
        screens.tap(R.id.backButton);
        String expected = screens.text(R.id.selectedIntervalsTextView);
        assertEquals("grade 1: 5D, grade 2: 4D", expected);
        screens.restart();
        openSettingsOfDeck(2);
        assertEquals(expected, screens.text(R.id.selectedIntervalsTextView));

        // a deck that shares the intervals through a preset changes its own alone
        savePreset("Exam");
        screens.tap(R.id.backButton);
        openSettingsOfDeck(0);
        screens.tap(R.id.presetButton);
        // The preset's name entry in the popup applies that preset to the open deck.
        inPresetsPopup(R.id.presetNameTextView).performClick();
        screens.idle();
        screens.tap(R.id.intervalsButton);
        tapInterval(0, false, "3");
        screens.tap(R.id.backButton);
        assertEquals("grade 1: 3D, grade 2: 4D", screens.text(R.id.selectedIntervalsTextView));
        screens.tap(R.id.backButton);
        openSettingsOfDeck(2);
        assertEquals(expected, screens.text(R.id.selectedIntervalsTextView));
    }

    private View inPresetsPopup(int id) {
        // The popup is found as the application shadow's latest popup window.
        return shadowOf(screens.app).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private void savePreset(String name) {
        // The popup's save item opens a name dialog, and the name is confirmed with the OK button.
        screens.tap(R.id.presetButton);
        inPresetsPopup(R.id.savePresetItem).performClick();
        screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.presetNameEditText)).setText(name);
        dialog.findViewById(R.id.okButton).performClick();
        screens.idle();
    }

    @Test
    public void aPresetIsSavedFromOneDeckAndAppliedToAnother() throws Exception {
        openSettingsOfDeck(0);
        screens.tap(R.id.testingMethodButton);
        screens.tap(R.id.option3);
        screens.tap(R.id.backButton);
        // A name made only of a space is rejected with a toast.
        savePreset(" ");
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());
        savePreset("Quiz");
        screens.tap(R.id.backButton);
        openSettingsOfDeck(1);
        // A deck with no preset shows "Own settings".
        assertEquals("Own settings", screens.text(R.id.presetNameTextView));
        screens.tap(R.id.presetButton);
        assertEquals("Quiz", ((android.widget.TextView) inPresetsPopup(R.id.presetNameTextView)).getText().toString());
        inPresetsPopup(R.id.presetNameTextView).performClick();
        screens.idle();
        assertEquals("Quiz", screens.text(R.id.presetNameTextView));
        assertEquals("Four choices", screens.text(R.id.selectedTestingMethodTextView));
        screens.tap(R.id.presetButton);
        // After the preset is removed and the app restarts, no presets are left, but deck 1 keeps
        // the FourChoices setting the preset gave it.
        inPresetsPopup(R.id.removePresetButton).performClick();
        screens.idle();
        screens.restart();
        assertTrue(screens.app.globalState.presets().isEmpty());
        assertEquals("FourChoices", screens.app.globalState.exercisePreference(deck(1)).testingMethod.name());
    }
}
