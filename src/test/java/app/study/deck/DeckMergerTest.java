/*
 * Checks DeckMerger over the fixture's state. The merger runs on the main dispatcher and is given
 * a 1000 ms undo window; the last argument is passed as 0. merge returns a count of merged decks
 * and sets undoAction. Invoking undoAction restores the earlier decks. Otherwise the main looper's
 * clock is advanced until the window runs out, which clears undoAction and keeps the merge. Each
 * check reloads the fixture from the database and compares Fixture.describe text, so every change
 * must be stored and not only held in memory.
 */
package app.study.deck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.cards.DeckHolder;
import app.cards.Fixture;
import app.cards.NewDeck;
import java.util.Arrays;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DeckMergerTest {
    /**
     * The fixture's starting state in Fixture.describe form; the tests compare against it to show
     * that nothing changed.
     */
    private static final String BEFORE = "Animals(5): cat/gato, dog/perro | Colors(5): red/rojo"
            + " | Verbs(6): to (quickly) run/correr | Spanish [1, 2, 3]";
    private Fixture fixture;
    private DeckMerger merger;

    @Before
    public void open() {
        fixture = new Fixture();
        merger = new DeckMerger(fixture.state, Dispatchers.getMain(), 1000L, 0);
    }

    @After
    public void close() throws Exception {
        fixture.database.driver.close();
    }

    /**
     * Advances the main looper's clock by millis and runs whatever falls due, so the undo timeout
     * can be hit to the millisecond.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void mergeIntoAnExistingDeckIsUndoneThenKeptAfterTheTimeout() throws Exception {
        DeckMerger.MergeData data = new DeckMerger.MergeData(Arrays.asList(fixture.deck(1), fixture.deck(2)),
                new DeckHolder(fixture.deck(1)));
        // The target deck is in the source list too, but it is skipped, so only Colors counts: the
        // result is 1.
        assertEquals(1, merger.merge(data));
        String merged = "Animals(5): cat/gato, dog/perro, red/rojo | Verbs(6): to (quickly) run/correr | Spanish [1, 2, 3]";
        assertEquals(merged, Fixture.describe(fixture.state));
        merger.undoAction.invoke();
        // The undo is checked after a reload, so it was written back to the database.
        assertEquals(BEFORE, Fixture.describe(fixture.reload()));

        // A fresh merger is used because the first one's undo has already been spent.
        merger = new DeckMerger(fixture.state, Dispatchers.getMain(), 1000L, 0);
        assertEquals(1, merger.merge(new DeckMerger.MergeData(Arrays.asList(fixture.deck(2)), new DeckHolder(fixture.deck(1)))));
        // At 999 ms the undo is still offered. At 1000 ms it is cleared, and the merge stays
        // stored.
        idle(999);
        assertNotNull(merger.undoAction);
        idle(1);
        assertNull(merger.undoAction);
        assertEquals(merged, Fixture.describe(fixture.reload()));
    }

    @Test
    public void mergeIntoANewDeckTakesDefaultSettingsForMixedDecksAndIsUndoable() throws Exception {
        // Two source decks go into a new deck, so the count is 2. The new deck's number in
        // parentheses is 0, which the test name calls default settings for decks that differ.
        assertEquals(2, merger.merge(new DeckMerger.MergeData(Arrays.asList(fixture.deck(2), fixture.deck(3)),
                new NewDeck("Mixed"))));
        assertEquals("Animals(5): cat/gato, dog/perro | Mixed(0): red/rojo, to (quickly) run/correr | Spanish [1, 2, 3]",
                Fixture.describe(fixture.reload()));
        merger = new DeckMerger(fixture.state, Dispatchers.getMain(), 1000L, 0);
        merger.merge(new DeckMerger.MergeData(Arrays.asList(fixture.deck(1)), new NewDeck("Same")));
        // Undoing a merge into a new deck removes the new deck and brings Animals back, leaving
        // the state exactly as it was before this merge.
        merger.undoAction.invoke();
        assertEquals("Animals(5): cat/gato, dog/perro | Mixed(0): red/rojo, to (quickly) run/correr | Spanish [1, 2, 3]",
                Fixture.describe(fixture.reload()));
    }

    @Test
    public void aNewMergeRestartsTheUndoTime() {
        // The second merge comes 600 ms after the first and starts the window again. At 1200 ms
        // the undo is still there, because only 600 ms have passed since the second merge. It is
        // gone at 1600 ms, 1000 ms after the second merge.
        merger.merge(new DeckMerger.MergeData(Arrays.asList(fixture.deck(2)), new DeckHolder(fixture.deck(1))));
        idle(600);
        merger.merge(new DeckMerger.MergeData(Arrays.asList(fixture.deck(3)), new DeckHolder(fixture.deck(1))));
        idle(600);
        assertNotNull(merger.undoAction);
        idle(400);
        assertNull(merger.undoAction);
    }

    @Test
    public void mergeOfNothingOrOfTheTargetItselfChangesNothing() {
        // An empty source list, and a list holding only the target, both return 0 and set no undo
        // action.
        assertEquals(0, merger.merge(new DeckMerger.MergeData(Arrays.asList(), new DeckHolder(fixture.deck(1)))));
        assertEquals(0, merger.merge(new DeckMerger.MergeData(Arrays.asList(fixture.deck(1)), new DeckHolder(fixture.deck(1)))));
        assertNull(merger.undoAction);
        assertEquals(BEFORE, Fixture.describe(fixture.state));
    }
}
