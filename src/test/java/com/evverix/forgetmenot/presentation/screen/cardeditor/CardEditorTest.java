/*
 * Edits, adds and deletes cards in the card editor, reached either from a deck's options or from a
 * running exercise's options, then restarts and reads the stored decks through Fixture.describe to
 * see what was saved. Each test begins from the decks loaded in start(), and open() picks the
 * deck-list path or the exercise path before tapping the option in the latest dialog. Splitting
 * the description on " | " and taking segment 0 limits each check to the first deck.
 */
package com.evverix.forgetmenot.presentation.screen.cardeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import android.view.ViewGroup;
import android.widget.EditText;

import app.cards.Fixture;
import app.client.android.flashcards.screen.decklist.DeckListFragment;
import app.start.Screens;

import com.evverix.forgetmenot.R;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardEditorTest {
    private final Screens screens = new Screens();

    @Before
    public void start() {
        screens.startWithDecks();
    }

    /** Opens the first deck's options, or with [exercise] its exercise's options, and taps [option]. */
    private void open(boolean exercise, int option) {
        ViewGroup rows = screens.activity.findViewById(R.id.deckContainer);
        // thirdButton opens the deck's options dialog directly. firstButton opens the exercise's
        // start screen, so the exercise path must also tap Start and then the options button
        // before the option is present.
        rows.getChildAt(0).findViewById(exercise ? R.id.firstButton : R.id.thirdButton).performClick();
        screens.idle();
        if (exercise) {
            screens.tap(R.id.startButton);
            screens.tap(R.id.optionsButton);
        }
        // Only the latest dialog is searched, so this must come after the click that opened the
        // options.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        screens.idle();
    }

    private void type(int field, String text) {
        ((EditText) screens.activity.findViewById(field)).setText(text);
        // Idling lets the text change settle before the next tap or read.
        screens.idle();
    }

    @Test
    public void cardsAreChangedAddedAndDeletedAndSavedOnLeaving() throws Exception {
        open(false, R.id.editCardsOption);
        // The editor opens on the first card, cat, and Next moves to the second card, whose answer
        // is perro.
        assertEquals("cat", screens.text(R.id.questionEditText));
        type(R.id.questionEditText, "kitten");
        screens.tap(R.id.nextButton);
        assertEquals("perro", screens.text(R.id.answerEditText));
        // Deleting dog leaves a blank card whose Delete button is disabled, and the test then
        // fills it in as fish/pez.
        screens.tap(R.id.deleteCardButton);
        assertEquals("", screens.text(R.id.questionEditText));
        assertFalse(screens.activity.findViewById(R.id.deleteCardButton).isEnabled());
        type(R.id.questionEditText, "fish");
        type(R.id.answerEditText, "pez");
        screens.tap(R.id.backButton);
        // Leaving brings up a dialog, and its confirm button keeps the edits and returns to the
        // deck list.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        screens.idle();
        assertTrue(screens.child() instanceof DeckListFragment);

        screens.restart();
        // After the restart, the first deck holds the edited kitten and the new fish, and dog is
        // gone.
        assertEquals("Animals(5): kitten/gato, fish/pez", Fixture.describe(screens.app.globalState).split(" \\| ")[0]);

        // a deck without cards opens on one blank card
        screens.app.globalState.getDecks().iterator().next().setCards(Fixture.list());
        // Saving here stores the typed card in place of the emptied list, so after the restart the
        // deck holds only robin.
        open(false, R.id.editCardsOption);
        type(R.id.questionEditText, "robin");
        type(R.id.answerEditText, "Rotkehlchen");
        screens.tap(R.id.saveButton);
        screens.restart();
        assertEquals("Animals(5): robin/Rotkehlchen", Fixture.describe(screens.app.globalState).split(" \\| ")[0]);
    }

    @Test
    public void aCardWithOneSideIsNamedAndNotSaved() throws Exception {
        open(false, R.id.editCardsOption);
        // The added third card gets only a question, so Save is refused with a toast naming card
        // 3, and the editor keeps the typed text.
        screens.tap(R.id.addCardButton);
        type(R.id.questionEditText, "fish");
        screens.tap(R.id.saveButton);
        assertEquals("Cards 3 have only a question or only an answer", ShadowToast.getTextOfLatestToast());
        assertEquals("fish", screens.text(R.id.questionEditText));
        screens.tap(R.id.backButton);
        // Choosing the other button in the leave dialog drops the edits, so after the restart the
        // deck still holds its two starting cards.
        ShadowDialog.getLatestDialog().findViewById(R.id.otherButton).performClick();
        screens.idle();
        screens.restart();
        assertEquals("Animals(5): cat/gato, dog/perro", Fixture.describe(screens.app.globalState).split(" \\| ")[0]);
    }

    @Test
    public void theExercisesCardIsEditedAndTheExerciseGoesOn() throws Exception {
        // The card is edited from the running exercise. After Save the exercise shows the new
        // question at once, and the restart shows the change was stored.
        open(true, R.id.editCardOption);
        assertEquals("cat", screens.text(R.id.questionEditText));
        type(R.id.questionEditText, "kitten");
        screens.tap(R.id.saveButton);
        assertEquals("kitten", screens.text(R.id.questionTextView));
        screens.restart();
        assertEquals("Animals(5): kitten/gato, dog/perro", Fixture.describe(screens.app.globalState).split(" \\| ")[0]);
    }
}
