/*
 * Seeds the App's database with three decks, four cards and one tag listing decks 1 to 3, then
 * builds a GlobalState from those rows, so the rows must exist before the state is made. reload()
 * closes the driver, reopens the database and builds a new state, so tests can check what
 * persisted. deck() and describe() read whichever state is current.
 */
package app.cards;

import app.App;
import app.card.db.AppDatabase;
import app.collections.ReadOnlyList;
import app.db.model.CardDb;
import app.db.model.DeckDb;
import app.db.model.DeckListDb;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's database with three decks and a tag in it, and the state the app loads from it.
 */
public final class Fixture {
    public final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Replaced by reload(), so code that closes database.driver afterwards closes the newest
     * connection.
     */
    public AppDatabase database = app.database;
    public GlobalState state;

    public Fixture() {
        database.deckQueries.insertDeck(new DeckDb(1, "Animals", 1000.0, null, 5, false));
        database.deckQueries.insertDeck(new DeckDb(2, "Colors", 2000.0, null, 5, false));
        // The fifth field is the exercise preference id that describe() prints in parentheses;
        // only Verbs is pinned.
        database.deckQueries.insertDeck(new DeckDb(3, "Verbs", 3000.0, null, 6, true));
        insertCard(11, 1, 0, "cat", "gato");
        insertCard(12, 1, 1, "dog", "perro");
        insertCard(21, 2, 0, "red", "rojo");
        insertCard(31, 3, 0, "to (quickly) run", "correr");
        database.deckListQueries.insertDeckList(new DeckListDb(1, "Spanish", 0xff0000, new LinkedHashSet<>(Arrays.asList(1L, 2L, 3L))));
        state = new GlobalState(database);
    }

    private void insertCard(long id, long deckId, int ordinal, String question, String answer) {
        database.cardQueries.insertCard(new CardDb(id, deckId, ordinal, question, answer, 0, false, 0, null, false, "", false));
    }

    /** Closes the database, opens it again and loads the state anew. */
    public GlobalState reload() throws IOException {
        database.driver.close();
        database = AppDatabase.open(app, App.DATABASE_NAME);
        return state = new GlobalState(database);
    }

    public CardDeck deck(long id) {
        for (CardDeck deck : state.getDecks()) {
            if (deck.id == id) {
                return deck;
            }
        }
        // A missing id fails the test, with the id in the message, instead of returning null.
        throw new AssertionError("no deck " + id);
    }

    /** The decks with their cards in order, then the tags with their deck ids. */
    public static String describe(GlobalState state) {
        List<String> parts = new ArrayList<>();
        for (CardDeck deck : state.getDecks()) {
            List<String> cards = new ArrayList<>();
            for (ExerciseCardModel card : deck.getCards()) {
                // A card reads question/answer, then + if learned, the grade if above 0, and ? if
                // unfamiliar; a learned, unfamiliar card of grade 2 prints as kitten/gatito+2?.
                cards.add(card.getQuestion() + "/" + card.getAnswer() + (card.isLearned() ? "+" : "")
                        + (card.getGrade() > 0 ? card.getGrade() : "") + (card.isUnfamiliar() ? "?" : ""));
            }
            parts.add(deck.name + "(" + deck.getDeckInfo().exercisePreferenceId + "): " + String.join(", ", cards));
        }
        for (Tag tag : state.getTags()) {
            parts.add(tag.getName() + " " + tag.getDeckIds());
        }
        return String.join(" | ", parts);
    }

    public static <T> ReadOnlyList<T> list(T... items) {
        // Copies the varargs into a ReadOnlyList for the setters that take one.
        return ReadOnlyList.copyOf(Arrays.asList(items));
    }
}
