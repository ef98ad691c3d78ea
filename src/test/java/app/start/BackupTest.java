/*
 * Drives the backup screen the way a user would, through the shared Screens helper. Export writes
 * backup.db into the app's external files directory. Import then brings back the exported decks
 * after the state has been cut down to one deck. A restart on the same database shows that the
 * imported decks were stored and do not live only in memory. The other tests check import when no
 * export has happened, and the back paths to and from the help screen, which is reached through
 * the navigation graph.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import app.backup.BackupFragment;
import app.cards.Fixture;
import app.client.android.flashcards.screen.decklist.DeckListFragment;
import app.help.HelpFragment;
import com.evverix.forgetmenot.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    private final Screens screens = new Screens();

    /**
     * Switches to the decks item first so that the deck container is on screen; each deck is one
     * child view of it.
     */
    private int decksOnScreen() {
        screens.openDrawerItem(R.id.decksDrawerItem);
        return ((ViewGroup) screens.activity.findViewById(R.id.deckContainer)).getChildCount();
    }

    @Test
    public void importBringsBackTheExportedDecks() throws Exception {
        screens.startWithDecks();
        screens.openDrawerItem(R.id.backupDrawerItem);
        screens.tap(R.id.exportButton);
        File backup = new File(screens.app.getExternalFilesDir(null), "backup.db");
        assertEquals("Backup written to " + backup, ShadowToast.getTextOfLatestToast());

        // Keeps only the first deck in the global state, so the count of 3 after import can only
        // come from the backup file.
        screens.app.globalState.setDecks(Fixture.list(screens.app.globalState.getDecks().iterator().next()));
        assertEquals(1, decksOnScreen());
        screens.openDrawerItem(R.id.backupDrawerItem);
        screens.tap(R.id.importButton);
        assertEquals("Backup imported", ShadowToast.getTextOfLatestToast());
        assertEquals(3, decksOnScreen());
        // Restart closes the database driver and loads the app again, so this count reads what
        // import stored.
        screens.restart();
        // The container is read directly because, after a restart, the app already opens on the
        // deck list.
        assertEquals(3, ((ViewGroup) screens.activity.findViewById(R.id.deckContainer)).getChildCount());
    }

    @Test
    public void importWithoutABackupChangesNothing() throws Exception {
        // No export runs first in this test, so import finds no file and the fixture's three decks
        // stay as they were.
        screens.startWithDecks();
        screens.openDrawerItem(R.id.backupDrawerItem);
        screens.tap(R.id.importButton);
        assertEquals("There is no backup to import", ShadowToast.getTextOfLatestToast());
        assertEquals(3, decksOnScreen());
    }

    @Test
    public void helpOpensThroughTheGraphAndBackLeaves() {
        screens.start();
        screens.openDrawerItem(R.id.backupDrawerItem);
        screens.tap(R.id.helpButton);
        // Help is pushed on the nav host's own child manager, so it is checked there as the
        // primary navigation fragment and not through Screens.child().
        Fragment host = screens.activity.getSupportFragmentManager().findFragmentById(R.id.navHost);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof HelpFragment);
        // The system back button returns from help to the backup screen; the screen's own back
        // button then leaves backup for the deck list.
        screens.activity.onBackPressed();
        screens.idle();
        assertTrue(screens.child() instanceof BackupFragment);
        screens.tap(R.id.backButton);
        assertTrue(screens.child() instanceof DeckListFragment);
    }
}
