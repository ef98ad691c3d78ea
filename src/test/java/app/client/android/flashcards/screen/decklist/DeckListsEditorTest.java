/*
 * Checks the deck list editor, which is reached from a deck's options dialog or from the header's
 * deck list menu. Changes are made in the editor's rows and the colour picker. Results are read
 * from the app's global tags, each printed as name, hex colour and deck ids, and compared again
 * after a restart.
 */
package app.client.android.flashcards.screen.decklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import app.cards.Tag;
import app.start.Screens;
import com.evverix.forgetmenot.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class DeckListsEditorTest {
    private final Screens screens = new Screens();

    @Before
    public void start() throws Exception {
        screens.startWithDecks();
    }

    private View deckList(int index) {
        return ((ViewGroup) screens.activity.findViewById(R.id.deckListsContainer)).getChildAt(index);
    }

    private String tags() {
        List<String> tags = new ArrayList<>();
        for (Tag tag : screens.app.globalState.getTags()) {
            // Integer.toHexString drops leading zeros and keeps any alpha byte, so colour 0x123456
            // prints as "123456", while an alpha of ff would print as "ff123456".
            tags.add(tag.getName() + " " + Integer.toHexString(tag.getColor()) + " " + tag.getDeckIds());
        }
        return String.join(", ", tags);
    }

    @Test
    public void aDecksOptionMakesANewDeckListOfItToRenameRecolourAndKeep() throws Exception {
        ((ViewGroup) screens.activity.findViewById(R.id.deckContainer)).getChildAt(0).findViewById(R.id.thirdButton).performClick();
        screens.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.deckListsOption).performClick();
        screens.idle();
        ((EditText) deckList(1).findViewById(R.id.deckListNameEditText)).setText("Pets");
        deckList(1).findViewById(R.id.deckListColorButton).performClick();
        screens.idle();
        RecyclerView colors = screens.activity.findViewById(R.id.colorRecycler);
        // Picking swatch 3 fills the hex field and marks that swatch selected.
        colors.getChildAt(3).performClick();
        screens.idle();
        EditText hex = screens.activity.findViewById(R.id.colorEdittext);
        assertEquals("43A047", hex.getText().toString());
        assertTrue(colors.getChildAt(3).isSelected());
        // A typed hex value overrides the swatch; the colour saved below is 123456.
        hex.setText("123456");
        screens.idle();
        // Removing list 0 leaves only the new list, which holds deck 1.
        deckList(0).findViewById(R.id.removeDeckListButton).performClick();
        screens.idle();
        assertEquals("Pets 123456 [1]", tags());

        screens.tap(R.id.backButton);
        screens.restart();
        assertEquals("Pets 123456 [1]", tags());
    }

    @Test
    public void theDeckListMenuOpensTheEditorForTheDeckLists() {
        screens.tap(R.id.deckListButton);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item id 1001 opens the editor, which starts with the single list present after
        // startWithDecks.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1001));
        screens.idle();
        assertEquals(1, ((ViewGroup) screens.activity.findViewById(R.id.deckListsContainer)).getChildCount());
        screens.tap(R.id.addDeckListButton);
        // The added list is empty and comes after the existing one.
        assertEquals("Spanish ff0000 [1, 2, 3], New deck list fb8c00 []", tags());
    }
}
