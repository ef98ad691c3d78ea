/*
 * Checks DeckReviewAction while it edits the Animals deck through a SessionState. The session's
 * list of CardEntry objects holds one entry per card plus a spare empty entry. setIndex chooses
 * which entry onQuestion and onAnswer change. applyChanges either writes every pending change to
 * the database and returns ReviewResultNone, or reports the half-filled entries and writes
 * nothing.
 */
package app.study.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.cards.CardDeck;
import app.cards.DeckHolder;
import app.cards.ExerciseCardModel;
import app.cards.Fixture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeckReviewActionTest {
    private Fixture fixture;
    private SessionState session;
    private DeckReviewAction review;

    @Before
    public void open() {
        fixture = new Fixture();
        CardDeck animals = fixture.deck(1);
        // Entries follow the deck's card order, so index 0 is cat and index 1 is dog.
        List<CardEntry> entries = new ArrayList<>();
        for (ExerciseCardModel card : animals.getCards()) {
            entries.add(new CardEntry(card, animals, null, null, false, 0, 60));
        }
        session = new SessionState(entries, 0);
        review = new DeckReviewAction(animals, false, session, fixture.state);
    }

    @After
    public void close() throws Exception {
        fixture.database.driver.close();
    }

    /**
     * The index must be set first, because onQuestion and onAnswer act on the session's current
     * entry.
     */
    private void edit(int index, String question, String answer) {
        session.setIndex(index);
        review.onQuestion(question);
        review.onAnswer(answer);
    }

    @Test
    public void editedAddedAndMovedCardsAreWrittenToTheirDecks() throws Exception {
        // Two cards give three entries because of the spare. Filling the spare at index 2 adds a
        // new spare, which makes four.
        assertEquals(3, session.getCards().size());
        assertFalse(review.hasPendingChanges());
        edit(0, "kitten", "gatito");
        edit(2, "fish", "pez");
        assertEquals(4, session.getCards().size());
        assertTrue(review.hasPendingChanges());

        session.setIndex(1);
        // Moving dog to Colors can be undone with restoreCard, which puts dog back at index 1. The
        // move is then made again and kept.
        assertTrue(review.moveCardToDone(new DeckHolder(fixture.deck(2))));
        review.restoreCard();
        assertEquals("dog", session.getCards().get(1).getQuestion());
        assertTrue(review.moveCardToDone(new DeckHolder(fixture.deck(2))));

        // Applying clears the session's pending list. Animals then holds the edited and the added
        // cards, and dog sits in Colors.
        assertEquals(SessionResult.ReviewResultNone.INSTANCE, review.applyChanges());
        assertTrue(session.getPending().isEmpty());
        assertEquals("Animals(5): kitten/gatito, fish/pez | Colors(5): red/rojo, dog/perro"
                + " | Verbs(6): to (quickly) run/correr | Spanish [1, 2, 3]", Fixture.describe(fixture.reload()));
    }

    @Test
    public void halfFilledEntriesAreReportedAndNothingIsApplied() throws Exception {
        // An entry with only one side filled is reported by its index, here 0 and 2, and none of
        // the changes reach the database.
        edit(0, "", "gato");
        edit(2, "fish", "");
        SessionResult result = review.applyChanges();
        assertEquals(Arrays.asList(0, 2), ((SessionResult.ReviewResultList) result).indices);
        assertEquals("Animals(5): cat/gato, dog/perro | Colors(5): red/rojo"
                + " | Verbs(6): to (quickly) run/correr | Spanish [1, 2, 3]", Fixture.describe(fixture.reload()));
    }

    @Test
    public void clearingTheLastEntriesLeavesOneSpareAndDeletesTheirCards() throws Exception {
        // Clearing dog, the last real entry, removes it, so only the spare follows: two entries.
        // Then cat, whose question is only a space, counts as empty too, which leaves one entry.
        edit(1, "", "");
        assertEquals(2, session.getCards().size());
        edit(0, " ", "");
        assertEquals(1, session.getCards().size());
        review.applyChanges();
        // Both cleared cards are deleted, which leaves Animals with no cards.
        assertEquals("Animals(5):  | Colors(5): red/rojo | Verbs(6): to (quickly) run/correr | Spanish [1, 2, 3]",
                Fixture.describe(fixture.reload()));
    }
}
