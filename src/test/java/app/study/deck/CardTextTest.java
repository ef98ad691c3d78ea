/*
 * Checks how an exercise card is written as text and how BracketStripper removes bracketed groups
 * and markup from a question.
 */
package app.study.deck;

import static org.junit.Assert.assertEquals;

import app.cards.ExerciseCardModel;
import app.cards.Fixture;
import app.study.session2.BracketStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardTextTest {
    @Test
    public void aCardIsFormattedAndItsBracketedTextStripped() throws Exception {
        Fixture fixture = new Fixture();
        ExerciseCardModel verb = fixture.deck(3).getCards().get(0);
        // The first Verbs card is formatted as a Q: line and an A: line, with each text on its own
        // line.
        assertEquals("Q:\nto (quickly) run\nA:\ncorrer", CardFormatter.INSTANCE.invoke(verb));
        BracketStripper stripper = new BracketStripper();
        // Only the group goes; the spaces on both sides of it stay, which leaves two spaces.
        assertEquals("to  run", stripper.strip(verb.getQuestion()));
        fixture.database.driver.close();
    }

    @Test
    public void nestedGroupsGoAndUnmatchedBracketsStay() {
        BracketStripper stripper = new BracketStripper();
        assertEquals("word", stripper.strip("(x)word"));
        // A nested group is removed as a whole, inner brackets included.
        assertEquals("x y", stripper.strip("x(a(b)c)y"));
        // Groups whose brackets cross are removed as well.
        assertEquals("z", stripper.strip("( [ ) ]z"));
        // Brackets with no partner of the same kind are kept as they are.
        assertEquals("a)b (c] d(e", stripper.strip("a)b (c] d(e"));
        // Tags are stripped too, and the result ends with a space.
        assertEquals("bold ", stripper.strip("<b>bold</b>"));
    }
}
