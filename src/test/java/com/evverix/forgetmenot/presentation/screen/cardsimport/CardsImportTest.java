/*
 * Imports cards from a text file. openImport opens the importer from the deck list's add popup,
 * answers the system document picker with a content URI whose bytes are registered on the shadow
 * content resolver, and lets the screen parse them. formatRow picks a file format from its popup
 * so the text is parsed again. Results are read back after a restart, either from the global state
 * or from the database's file-format table.
 */
package com.evverix.forgetmenot.presentation.screen.cardsimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.cards.CardDeck;
import app.cards.ExerciseCardModel;
import app.start.Screens;
import com.evverix.forgetmenot.R;
import com.example.cards.data.FileFormatDb;
import java.io.ByteArrayInputStream;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CardsImportTest {
    private final Screens screens = new Screens();

    /** Opens the import from the deck list's add popup; the picker hands back [text] as the file [name]. */
    private void openImport(String name, String text) {
        screens.start();
        screens.tap(R.id.addButton);
        shadowOf(screens.app).getLatestPopupWindow().getContentView().findViewById(R.id.importCardsItem).performClick();
        screens.idle();
        // The import starts a document-open request for a result. The test checks its action and
        // replies to that same intent with RESULT_OK and the URI.
        ShadowActivity.IntentForResult picker = shadowOf(screens.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        Uri uri = Uri.parse("content://files/" + name);
        // The stream is registered before the result is delivered, so the screen can open the URI
        // when it handles the result.
        shadowOf(screens.app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(text.getBytes()));
        shadowOf(screens.activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        screens.idle();
    }

    /** The row of the format named [name] in the file-format popup, opened by a tap. */
    private View formatRow(String name) {
        screens.tap(R.id.fileFormatButton);
        // Rows are matched by their visible name, and a name with no row fails the test with that
        // name as the message.
        ViewGroup rows = shadowOf(screens.app).getLatestPopupWindow().getContentView().findViewById(R.id.fileFormatsContainer);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.fileFormatNameTextView)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void aTwoRecordCsvBecomesADeckOfTwoCards() throws Exception {
        openImport("animals.csv", "dog,Hund\ncat,Katze\n");
        // The source is shown as read, and its two lines become two cards.
        assertEquals("dog,Hund\ncat,Katze\n", screens.text(R.id.sourceTextView));
        assertEquals("2 cards", screens.text(R.id.statusTextView));
        screens.tap(R.id.importButton);
        screens.restart();
        // The new deck is found by the file's name without its extension: animals.csv gives
        // animals. Its cards keep the order of the file.
        CardDeck deck = screens.app.globalState.getDecks().stream().filter(it -> it.name.equals("animals")).findFirst().get();
        assertEquals("[dog=Hund, cat=Katze]", deck.getCards().stream()
                .map((ExerciseCardModel card) -> card.getQuestion() + "=" + card.getAnswer()).collect(Collectors.toList()).toString());
    }

    @Test
    public void theChosenFormatReadsTheTextAgain() {
        openImport("animals.tsv", "dog\tHund\ncat\tKatze\n");
        assertEquals("Line 1: a card needs a question and an answer", screens.text(R.id.statusTextView));
        assertFalse(screens.activity.findViewById(R.id.importButton).isEnabled());
        formatRow("TDF").findViewById(R.id.fileFormatNameTextView).performClick();
        screens.idle();
        assertEquals("TDF", screens.text(R.id.fileFormatButton));
        assertEquals("2 cards", screens.text(R.id.statusTextView));
        assertTrue(screens.activity.findViewById(R.id.importButton).isEnabled());
    }

    @Test
    public void aFormatSavedAsNewAndEditedIsKept() throws Exception {
        openImport("animals.csv", "dog,Hund\n");
        // The action button on the Default row opens the format editor, where the name field
        // already shows an error.
        formatRow("Default").findViewById(R.id.fileFormatActionButton).performClick();
        screens.idle();
        EditText name = screens.activity.findViewById(R.id.formatNameEditText);
        assertEquals("A deck has this name already", String.valueOf(name.getError()));
        // On the Default format the yes-trim tap leaves no-trim selected. After Save as new under
        // the name Mine, the same tap takes effect and the comment character is turned off.
        screens.tap(R.id.yesTrimButton);
        assertTrue(screens.activity.findViewById(R.id.noTrimButton).isSelected());
        name.setText("Mine");
        screens.tap(R.id.saveAsNewButton);
        screens.tap(R.id.yesTrimButton);
        screens.tap(R.id.disabledCommentCharacterButton);
        screens.tap(R.id.saveButton);
        // Saving returns to the import view. After the restart executeAsOne expects a single
        // stored format: Mine, with trim on and no comment marker.
        assertTrue(screens.isShown(R.id.sourceTextView));
        screens.restart();
        FileFormatDb saved = screens.app.database.fileFormatQueries.selectAll().executeAsOne();
        assertEquals("Mine", saved.name);
        assertTrue(saved.trim);
        assertEquals(null, saved.commentMarker);
    }
}
