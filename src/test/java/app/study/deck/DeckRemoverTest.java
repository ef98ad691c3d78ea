/*
 * Checks DeckRemover on the fixture: removal by deck id, what happens to the tag's list of deck
 * ids, and undo. Results are read back after a reload.
 */
package app.study.deck;

import static org.junit.Assert.assertEquals;

import app.cards.Fixture;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeckRemoverTest {
    @Test
    public void removedDecksLeaveTheTagsAndComeBackWithUndo() throws Exception {
        Fixture fixture = new Fixture();
        DeckRemover remover = new DeckRemover(fixture.state);
        // Id 9 matches no deck, so only Colors is removed and the count is 1. Its id also leaves
        // the Spanish tag's list.
        assertEquals(1, remover.removeDecks(Arrays.asList(2L, 9L)));
        assertEquals("Animals(5): cat/gato, dog/perro | Verbs(6): to (quickly) run/correr | Spanish [1, 3]",
                Fixture.describe(fixture.reload()));

        remover = new DeckRemover(fixture.state);
        remover.removeDecks(Arrays.asList(1L, 3L));
        // Calling runUndo twice still restores the two decks only once, so the state is the same
        // as before this removal.
        remover.runUndo();
        remover.runUndo();
        assertEquals("Animals(5): cat/gato, dog/perro | Verbs(6): to (quickly) run/correr | Spanish [1, 3]",
                Fixture.describe(fixture.reload()));
        fixture.database.driver.close();
    }
}
