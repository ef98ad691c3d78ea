/*
 * Drives the deck list screen: the sorting popup, the header's deck list menu, long-tap selection
 * and the new-deck dialog. Each test starts from the fixture database plus one extra deck list,
 * taps views, calls screens.idle() after each tap, and reads deck names back from the row
 * container in screen order. Checks repeated after screens.restart() expect the same result, so
 * each choice must be stored, not only shown.
 */
package app.client.android.flashcards.screen.decklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.cards.Fixture;
import app.client.android.flashcards.screen.decklist.sorting.SortCriterion;
import app.db.DeckReviewPreference;
import app.db.model.DeckListDb;
import app.deck.model.DeckSorting;
import app.start.Screens;
import com.evverix.forgetmenot.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class DeckListTest {
    private final Screens screens = new Screens();

    @Before
    public void start() throws Exception {
        Fixture fixture = new Fixture();
        // Adds deck list 2, "Few", holding only deck 2; the header test expects it to show just
        // Colors.
        fixture.database.deckListQueries.insertDeckList(new DeckListDb(2, "Few", 0x00ff00, Collections.singleton(2L)));
        // Card 3 gets lap 31 before loading; the frequency-of-use check below expects Verbs last.
        fixture.database.cardQueries.updateLap(3, 31);
        // The database is changed before load() and start(), so the first screen already reflects
        // these rows.
        screens.app.load();
        screens.start();
    }

    private List<String> decksOnScreen() {
        List<String> names = new ArrayList<>();
        ViewGroup rows = screens.activity.findViewById(R.id.deckContainer);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Names are collected in child order, so the list's toString matches the order on
            // screen.
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.deckNameTextView)).getText().toString());
        }
        return names;
    }

    private void tapInPopup(int id) {
        // Taps go to the most recent popup window; the sorting popup stays open between taps, so
        // several taps follow one opening.
        PopupWindow popup = shadowOf(screens.app).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        screens.idle();
    }

    @Test
    public void sortingIsChosenInItsPopupAndKept() throws Exception {
        screens.tap(R.id.sortingButton);
        tapInPopup(R.id.sortByNameButton);
        assertEquals("[Animals, Colors, Verbs]", decksOnScreen().toString());
        // A second tap on the same criterion reverses the order.
        tapInPopup(R.id.sortByNameButton);
        assertEquals("[Verbs, Colors, Animals]", decksOnScreen().toString());
        // Switching criterion starts ascending again: the row read after restart holds Asc,
        // although name sorting was left descending.
        tapInPopup(R.id.sortByFrequencyOfUseButton);
        assertEquals("Verbs", decksOnScreen().get(2));
        tapInPopup(R.id.newDecksFirstButton);
        tapInPopup(R.id.displayOnlyDecksAvailableForExerciseButton);
        View sorting = shadowOf(screens.app).getLatestPopupWindow().getContentView();
        // newDecksFirst ends unchecked after one tap, so it started checked; the display-only box
        // ends checked.
        assertFalse(((CheckedTextView) sorting.findViewById(R.id.newDecksFirstButton)).isChecked());
        assertTrue(((CheckedTextView) sorting.findViewById(R.id.displayOnlyDecksAvailableForExerciseButton)).isChecked());
        assertTrue(sorting.findViewById(R.id.sortByFrequencyOfUseButton).isSelected());
        tapInPopup(R.id.closeSortingButton);
        assertFalse(shadowOf(screens.app).getLatestPopupWindow().isShowing());

        // Reading the header and the stored preference row after restart shows the choices were
        // saved.
        screens.restart();
        assertEquals("Frequency of use ↑", screens.text(R.id.sortingButton));
        DeckReviewPreference preference = screens.app.database.deckReviewPreferenceQueries.selectById(1).executeAsOne();
        // Expected fields: row 1, no deck list, frequency of use, ascending, then the two flags.
        assertEquals(new DeckReviewPreference(1, null, SortCriterion.FrequencyOfUse, DeckSorting.Direction.Asc, true, false), preference);
    }

    @Test
    public void onlyDecksToExerciseAreShownWhenChosen() {
        // Every card of the first deck, Animals, is marked learned, so it has nothing to exercise
        // and is hidden once the filter is on.
        for (app.cards.ExerciseCardModel card : screens.app.globalState.getDecks().iterator().next().getCards()) {
            card.setLearned(true);
        }
        screens.tap(R.id.sortingButton);
        tapInPopup(R.id.displayOnlyDecksAvailableForExerciseButton);
        assertEquals("[Colors, Verbs]", decksOnScreen().toString());
    }

    @Test
    public void oneDeckListIsChosenFromTheHeaderAndKept() throws Exception {
        assertEquals("All decks", screens.text(R.id.deckListButton));
        screens.tap(R.id.deckListButton);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is called directly with its third item, which the next checks show
        // is the "Few" list.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));
        screens.idle();
        assertEquals("Few", screens.text(R.id.deckListButton));
        assertEquals("[Colors]", decksOnScreen().toString());
        screens.restart();
        assertEquals("[Colors]", decksOnScreen().toString());
    }

    @Test
    public void aLongTapSelectsADeck() {
        View row = ((ViewGroup) screens.activity.findViewById(R.id.deckContainer)).getChildAt(1);
        row.performLongClick();
        screens.idle();
        // The container is looked up again after idle() rather than reusing row; only row 1 ends
        // selected.
        assertTrue(((ViewGroup) screens.activity.findViewById(R.id.deckContainer)).getChildAt(1).isSelected());
        assertFalse(((ViewGroup) screens.activity.findViewById(R.id.deckContainer)).getChildAt(0).isSelected());
    }

    @Test
    public void aNewDeckNeedsAFreeNameAndIsKept() throws Exception {
        screens.tap(R.id.addButton);
        tapInPopup(R.id.newDeckItem);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.deckNameEditText);
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // An empty field keeps OK disabled with an error. String.valueOf turns a missing error
        // into "null", so the wait condition stays false instead of throwing.
        screens.waitFor(() -> !ok.isEnabled() && "Enter a name".equals(String.valueOf(name.getError())));
        name.setText("Animals");
        // A name already used by a deck is refused the same way.
        screens.waitFor(() -> !ok.isEnabled() && "A deck has this name already".equals(String.valueOf(name.getError())));
        name.setText("Birds");
        // A free name enables OK, and the new deck is then expected both on screen and after
        // restart.
        screens.waitFor(ok::isEnabled);
        ok.performClick();
        screens.idle();
        assertTrue(decksOnScreen().contains("Birds"));
        screens.restart();
        assertTrue(decksOnScreen().contains("Birds"));
    }
}
