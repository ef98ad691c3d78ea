/*
 * Checks the drawer's favourite and unfamiliar card lists, which are filled from the loaded state,
 * and the message shown when a list has no cards.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.cards.Fixture;
import com.evverix.forgetmenot.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardListsTest {
    private final Screens screens = new Screens();

    @Test
    public void favouriteAndUnfamiliarCardsAreListedFromTheState() throws Exception {
        Fixture fixture = new Fixture();
        // Card 21 is flagged as a favourite in the database, and the second Animals card (dog) is
        // marked unfamiliar. app.load runs after both changes so that the screens started next see
        // them.
        fixture.database.cardQueries.updateFavorite(true, 21);
        fixture.deck(1).getCards().get(1).setUnfamiliar(true);
        screens.app.load();
        screens.start();
        screens.openDrawerItem(R.id.favoriteDrawerItem);
        assertEquals("Favourite cards", screens.text(R.id.titleTextView));
        // Each listed card shows its question in text1 and its answer in text2.
        assertEquals("red", screens.text(android.R.id.text1));
        assertEquals("rojo", screens.text(android.R.id.text2));
        screens.openDrawerItem(R.id.unfamiliarDrawerItem);
        assertEquals("dog", screens.text(android.R.id.text1));
    }

    @Test
    public void anEmptyListSaysSo() {
        // Without a Fixture, no card is a favourite, so the empty text shows.
        screens.start();
        screens.openDrawerItem(R.id.favoriteDrawerItem);
        assertTrue(screens.isShown(R.id.emptyTextView));
        assertEquals("No cards here", screens.text(R.id.emptyTextView));
    }
}
