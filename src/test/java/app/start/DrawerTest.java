/*
 * Checks the drawer screen that the app opens on. The app starts on the deck list with its drawer
 * item selected. Tapping an item swaps the shown screen and moves the selection. The back button
 * first closes an open drawer and only then pops the screen, which also puts the decks selection
 * back. The help item shows a visible help screen.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.junit.Test;
import org.junit.runner.RunWith;

import androidx.core.view.GravityCompat;

import app.client.android.flashcards.screen.decklist.DeckListFragment;
import app.help.HelpFragment;
import app.settings.SettingsFragment;

import com.evverix.forgetmenot.R;

import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private final Screens screens = new Screens();

    @Test
    public void theAppStartsOnTheDrawerScreenWithTheDecks() throws Exception {
        // The fixture's first deck is Animals, which holds two cards.
        screens.startWithDecks();
        assertTrue(screens.child() instanceof DeckListFragment);
        assertTrue(screens.activity.findViewById(R.id.decksDrawerItem).isSelected());
        assertEquals("Animals", screens.text(R.id.deckNameTextView));
        assertEquals("2 cards", screens.text(R.id.cardsTextView));
    }

    @Test
    public void drawerItemsSwitchTheScreenAndBackClosesTheDrawerFirst() {
        screens.start();
        screens.openDrawerItem(R.id.settingsDrawerItem);
        assertTrue(screens.child() instanceof SettingsFragment);
        assertTrue(screens.activity.findViewById(R.id.settingsDrawerItem).isSelected());
        assertFalse(screens.activity.findViewById(R.id.decksDrawerItem).isSelected());
        // Tapping an item also closes the drawer.
        assertFalse(screens.drawerLayout().isDrawerOpen(GravityCompat.START));

        // Tapping the item that is already selected must not push a second copy: the drawer's
        // child back stack keeps exactly one entry.
        screens.openDrawerItem(R.id.settingsDrawerItem);
        assertEquals(1, screens.drawer().getChildFragmentManager().getBackStackEntryCount());

        screens.drawerLayout().openDrawer(GravityCompat.START);
        screens.idle();
        // With the drawer open, the first back press only closes it, and Settings stays shown.
        screens.activity.onBackPressed();
        screens.idle();
        assertFalse(screens.drawerLayout().isDrawerOpen(GravityCompat.START));
        assertTrue(screens.child() instanceof SettingsFragment);
        // The second back press pops Settings, which returns to the deck list and selects the
        // decks item again.
        screens.activity.onBackPressed();
        screens.idle();
        assertTrue(screens.child() instanceof DeckListFragment);
        assertTrue(screens.activity.findViewById(R.id.decksDrawerItem).isSelected());
    }

    @Test
    public void helpShowsItsText() {
        screens.start();
        screens.openDrawerItem(R.id.helpDrawerItem);
        assertTrue(screens.child() instanceof HelpFragment);
        assertTrue(screens.child().getView().isShown());
    }
}
