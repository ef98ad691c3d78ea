/*
 * Searches cards. search() types a text and waits until both the result count and the empty view's
 * visibility match, tapResult taps or long-taps a row, and option() runs an entry of the selection
 * options dialog. Tests search every deck from the deck list's search button, or only the current
 * deck from an exercise. They check the learned, favourite, remove and move actions by restarting
 * and reading the stored decks with Fixture.describe.
 */
package com.evverix.forgetmenot.presentation.screen.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.cards.Fixture;
import app.start.Screens;
import com.evverix.forgetmenot.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final Screens screens = new Screens();

    @Before
    public void start() {
        screens.startWithDecks();
    }

    /** Types [text] and waits for [count] results; the empty text shows only when a typed text finds nothing. */
    private void search(String text, int count) throws Exception {
        ((EditText) screens.activity.findViewById(R.id.searchEditText)).setText(text);
        // Both conditions are awaited together because results can lag behind the typed text. For
        // example, search("zzz", 0) expects the empty view shown, while search("", 0) expects no
        // rows and the empty view hidden.
        screens.waitFor(() -> results().getAdapter().getItemCount() == count
                && screens.isShown(R.id.emptyTextView) == (count == 0 && !text.isEmpty()));
    }

    private RecyclerView results() {
        return screens.activity.findViewById(R.id.searchRecycler);
    }

    private void tapResult(int position, boolean longTap) {
        // Idling first lets the recycler lay out the row before its view holder is looked up.
        screens.idle();
        RecyclerView.ViewHolder row = results().findViewHolderForAdapterPosition(position);
        if (longTap) {
            row.itemView.performLongClick();
        } else {
            row.itemView.performClick();
        }
        screens.idle();
    }

    private void option(int option) {
        screens.tap(R.id.selectionOptionsButton);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        screens.idle();
    }

    @Test
    public void cardsAreFoundByEitherSideAndAnEmptyTextFindsNothing() throws Exception {
        screens.tap(R.id.searchButton);
        // "RR" finds two cards although the card texts shown are lowercase, and "gato" finds cat
        // by its answer side.
        search("RR", 2);
        search("zzz", 0);
        search("", 0);
        search("gato", 1);
        tapResult(0, false);
        assertEquals("cat", screens.text(R.id.wordQuestion));
    }

    @Test
    public void selectedCardsAreMarkedLearnedAndFavouriteAndKept() throws Exception {
        screens.tap(R.id.searchButton);
        search("r", 3);
        // A long tap starts selection. Later short taps toggle rows, so tapping row 1 twice and
        // then row 2 leaves rows 0 and 2 selected before Learned is chosen.
        tapResult(0, true);
        assertTrue(screens.isShown(R.id.selectionToolbar));
        tapResult(1, false);
        assertEquals("2 cards selected", screens.text(R.id.numberOfSelectedItemsTextView));
        tapResult(1, false);
        tapResult(2, false);
        option(R.id.learnedOption);
        assertFalse(screens.isShown(R.id.selectionToolbar));
        tapResult(0, true);
        option(R.id.addToFavoritesOption);
        screens.restart();
        // Splitting on " | Spanish" keeps the first three decks for comparison. The + marks the
        // two cards marked learned, dog and run.
        assertEquals("Animals(5): cat/gato, dog/perro+ | Colors(5): red/rojo | Verbs(6): to (quickly) run/correr+",
                Fixture.describe(screens.app.globalState).split(" \\| Spanish")[0]);
        screens.openDrawerItem(R.id.favoriteDrawerItem);
        assertEquals(1, ((android.widget.ListView) screens.activity.findViewById(R.id.listView)).getCount());
    }

    @Test
    public void fromTheExerciseOnlyItsDeckIsSearchedAndCardsAreRemoved() throws Exception {
        ViewGroup rows = screens.activity.findViewById(R.id.deckContainer);
        rows.getChildAt(0).findViewById(R.id.firstButton).performClick();
        screens.idle();
        screens.tap(R.id.startButton);
        screens.tap(R.id.optionsButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.searchOption).performClick();
        screens.idle();
        // From the exercise the hint names its deck, and "r" finds only dog/perro there. Removing
        // it leaves cat alone in the deck.
        assertEquals("Search in Animals", ((EditText) screens.activity.findViewById(R.id.searchEditText)).getHint().toString());
        search("r", 1);
        tapResult(0, true);
        option(R.id.removeOption);
        screens.restart();
        assertEquals("Animals(5): cat/gato", Fixture.describe(screens.app.globalState).split(" \\| ")[0]);
    }

    @Test
    public void selectedCardsAreMovedToTheChosenDeck() throws Exception {
        screens.tap(R.id.searchButton);
        search("perro", 1);
        tapResult(0, true);
        option(R.id.moveOrCopyOption);
        // firstOption is taken as the move choice. The deck list then serves as the target picker,
        // and row 1, Colors, receives dog/perro, which leaves Animals.
        ShadowDialog.getLatestDialog().findViewById(R.id.firstOption).performClick();
        screens.idle();
        ViewGroup rows = screens.activity.findViewById(R.id.deckContainer);
        rows.getChildAt(1).performClick();
        screens.idle();
        screens.restart();
        assertEquals("Animals(5): cat/gato | Colors(5): red/rojo, dog/perro",
                Fixture.describe(screens.app.globalState).split(" \\| Verbs")[0]);
    }
}
