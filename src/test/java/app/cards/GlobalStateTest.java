/*
 * Checks that the app loads GlobalState from the database at start, and that edits made through
 * the state to cards, decks and tags are written back and survive a reload. Both tests build a
 * Fixture, and @After closes whichever connection the fixture holds last.
 */
package app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.App;
import app.model.Entity;
import java.util.Arrays;
import java.util.LinkedHashSet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalStateTest {
    private Fixture fixture;

    @After
    public void close() throws Exception {
        fixture.database.driver.close();
    }

    @Test
    public void theAppLoadsItsStateAtStart() throws Exception {
        // Before the fixture writes anything, the app's state has no decks.
        assertTrue(((App) RuntimeEnvironment.getApplication()).globalState.getDecks().isEmpty());
        fixture = new Fixture();
        fixture.database.driver.close();
        // After the driver is closed, onCreate runs again and the App loads state from the
        // fixture's rows; the field then takes the App's database so that @After closes it.
        fixture.app.onCreate();
        fixture.database = fixture.app.database;
        assertEquals("Animals(5): cat/gato, dog/perro | Colors(5): red/rojo | Verbs(6): to (quickly) run/correr"
                + " | Spanish [1, 2, 3]", Fixture.describe(fixture.app.globalState));
    }

    @Test
    public void changesToCardsDecksAndTagsSurviveAReload() throws Exception {
        fixture = new Fixture();
        GlobalState state = fixture.state;
        CardDeck animals = fixture.deck(1);
        ExerciseCardModel cat = animals.getCards().get(0);
        cat.setQuestion("kitten");
        cat.setAnswer("gatito");
        cat.setLearned(true);
        cat.setGrade(2);
        cat.setUnfamiliar(true);
        ExerciseCardModel fish = new ExerciseCardModel(Entity.newId(), "fish", "pez", 0, false, 0, null, false, "", false);
        // The new order puts dog first and appends fish, a card with a fresh id that is not yet
        // stored.
        animals.setCards(Fixture.list(animals.getCards().get(1), cat, fish));
        CardDeck shapes = new CardDeck(Entity.newId(), "Shapes", 0.0, null,
                Fixture.list(new ExerciseCardModel(Entity.newId(), "circle", "círculo", 0, false, 0, null, false, "", false)),
                DeckInfo.Companion.empty(), false, 76);
        // Leaving Colors out of the list drops it; Shapes, built with empty deck info, prints
        // preference 0.
        state.setDecks(Fixture.list(animals, fixture.deck(3), shapes));
        state.getTags().iterator().next().setDeckIds(new LinkedHashSet<>(Arrays.asList(3L, 1L)));
        String expected = "Animals(5): dog/perro, kitten/gatito+2?, fish/pez | Verbs(6): to (quickly) run/correr"
                + " | Shapes(0): circle/círculo | Spanish [3, 1]";
        assertEquals(expected, Fixture.describe(state));
        // The same string after reload shows that the card edits, the new order, the new deck and
        // the tag order 3, 1 all reached the database.
        assertEquals(expected, Fixture.describe(fixture.reload()));
        assertTrue(fixture.deck(3).isPinned);
    }
}
