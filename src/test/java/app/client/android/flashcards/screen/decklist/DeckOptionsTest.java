/*
 * Exercises the per-deck options dialog (rename, merge, remove), the removal of several selected
 * decks at once, and moving or copying cards chosen in a separate choice dialog. decks() prints
 * each row as its name plus its card count, so one string captures both order and sizes. undo()
 * taps the snackbar action. Most tests repeat their check after restart(), so each change must be
 * stored, not only shown.
 */
package app.client.android.flashcards.screen.decklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.client.android.flashcards.screen.choice.ChoiceDialog;
import app.start.Screens;
import com.evverix.forgetmenot.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeckOptionsTest {
    private final Screens screens = new Screens();

    @Before
    public void start() throws Exception {
        screens.startWithDecks();
    }

    private ViewGroup rows() {
        return screens.activity.findViewById(R.id.deckContainer);
    }

    private String decks() {
        List<String> decks = new ArrayList<>();
        for (int i = 0; i < rows().getChildCount(); i++) {
            View row = rows().getChildAt(i);
            // Each row becomes, for example, "Animals 2 cards", and the rows are joined as
            // "Animals 2 cards, Colors 1 card".
            decks.add(((TextView) row.findViewById(R.id.deckNameTextView)).getText() + " "
                    + ((TextView) row.findViewById(R.id.cardsTextView)).getText());
        }
        return String.join(", ", decks);
    }

    /** Opens the options of the deck in [row] and taps one. */
    private void chooseOption(int row, int option) {
        rows().getChildAt(row).findViewById(R.id.thirdButton).performClick();
        screens.idle();
        // The option is looked up in the newest dialog, the one thirdButton just opened.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        screens.idle();
    }

    private void undo() {
        screens.activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        screens.idle();
    }

    @Test
    public void renameGivesTheDeckTheTypedName() throws Exception {
        chooseOption(0, R.id.renameDeckOption);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.deckNameEditText);
        // The field starts out holding the deck's current name.
        assertEquals("Animals", name.getText().toString());
        name.setText("Beasts");
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // OK is waited on until it is enabled before clicking, because it stays disabled while the
        // name is not accepted.
        screens.waitFor(ok::isEnabled);
        ok.performClick();
        screens.idle();
        assertEquals("Beasts 2 cards, Colors 1 card, Verbs 1 card", decks());
        screens.restart();
        assertEquals("Beasts 2 cards, Colors 1 card, Verbs 1 card", decks());
    }

    @Test
    public void mergeMovesTheCardsIntoTheChosenDeckUntilUndone() throws Exception {
        chooseOption(0, R.id.mergeDeckOption);
        // Merging a deck into itself changes nothing: no undo snackbar appears.
        rows().getChildAt(0).performClick();
        screens.idle();
        assertFalse(screens.isShown(com.google.android.material.R.id.snackbar_action));
        chooseOption(0, R.id.mergeDeckOption);
        rows().getChildAt(1).performClick();
        screens.idle();
        // Animals' 2 cards plus Colors' 1 give Colors 3, and Animals is gone.
        assertEquals("Colors 3 cards, Verbs 1 card", decks());
        undo();
        assertEquals("Animals 2 cards, Colors 1 card, Verbs 1 card", decks());
        // After the undo, Verbs at row 2 is merged into Animals: 2 + 1 = 3.
        chooseOption(2, R.id.mergeDeckOption);
        rows().getChildAt(0).performClick();
        screens.idle();
        screens.restart();
        assertEquals("Animals 3 cards, Colors 1 card", decks());
    }

    @Test
    public void removeTakesTheDeckAwayUntilUndone() throws Exception {
        chooseOption(1, R.id.removeDeckOption);
        // Colors at row 1 is removed.
        assertEquals("Animals 2 cards, Verbs 1 card", decks());
        undo();
        // Undo brings Colors back at the end, so row 2 is now Colors.
        assertEquals("Animals 2 cards, Verbs 1 card, Colors 1 card", decks());
        // Colors is removed again, and this time the removal is kept through the restart.
        chooseOption(2, R.id.removeDeckOption);
        screens.restart();
        assertEquals("Animals 2 cards, Verbs 1 card", decks());
        // The first tag's deck ids lose deck 2, leaving [1, 3].
        assertEquals("[1, 3]", screens.app.globalState.getTags().iterator().next().getDeckIds().toString());
    }

    @Test
    public void selectedDecksAreRemovedOnceConfirmed() throws Exception {
        // Long taps select rows 0 and 2; the dialog message counts the two of them.
        rows().getChildAt(0).performLongClick();
        rows().getChildAt(2).performLongClick();
        screens.idle();
        screens.tap(R.id.removeSelectedButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Remove 2 decks?", ((TextView) dialog.findViewById(R.id.messageTextView)).getText().toString());
        // The other button cancels the removal, and all three rows remain.
        dialog.findViewById(R.id.otherButton).performClick();
        screens.idle();
        assertEquals(3, rows().getChildCount());
        screens.tap(R.id.removeSelectedButton);
        // Confirming removes the two selected decks, leaving only Colors.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        screens.idle();
        assertEquals("Colors 1 card", decks());
        screens.restart();
        assertEquals("Colors 1 card", decks());
    }

    /** The cards come from a selection made elsewhere, such as the search's. */
    private void moveOrCopy(long cardId, int option, int targetRow) {
        // Builds the choice dialog for a single card id and shows it under the current child
        // fragment.
        ChoiceDialog.Companion.create(new long[]{cardId}).show(screens.child().getChildFragmentManager(), null);
        screens.idle();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        screens.idle();
        rows().getChildAt(targetRow).performClick();
        screens.idle();
    }

    @Test
    public void chosenCardsAreMovedOrCopiedToTheChosenDeck() throws Exception {
        // firstOption moves the card: card 11 leaves Animals (2 → 1) and joins Colors (1 → 2).
        moveOrCopy(11, R.id.firstOption, 1);
        assertEquals("Animals 1 card, Colors 2 cards, Verbs 1 card", decks());
        // secondOption copies the card: card 12 stays in Animals, which keeps 1 card, and Verbs
        // goes from 1 to 2.
        moveOrCopy(12, R.id.secondOption, 2);
        assertEquals("Animals 1 card, Colors 2 cards, Verbs 2 cards", decks());
        screens.restart();
        assertEquals("Animals 1 card, Colors 2 cards, Verbs 2 cards", decks());
        // The card left in Animals is dog, so card 11 was the one moved out.
        assertEquals("dog", screens.app.globalState.getDecks().iterator().next().getCards().get(0).getQuestion());
    }
}
