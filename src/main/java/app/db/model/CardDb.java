/*
 * Immutable value for one card row: twelve public final fields set once by the constructor, with
 * field-by-field equality, a hash that agrees with it, and a multi-line text form for logs and
 * tests. Reference fields may be null, and equals, hashCode and toString all accept that. The
 * nested CardDbAdapter carries the SQLDelight ColumnAdapter that turns lastTestedAt from u.b.a.d
 * into a Long column and back; it is the only adapter declared for this row.
 */
package app.db.model;

import com.squareup.sqldelight.ColumnAdapter;
import java.util.Objects;
import kotlin.text.StringsKt;

/**
 * Card in database.
 * @property id id
 * @property deckId deck id
 * @property ordinal relative order in deck
 * @property question The question
 * @property answer The answer
 * @property lap Current lap.
 * @property isLearned is learned
 * @property grade grade
 * @property lastTestedAt when was card tested last time
 * @property favorite is favorite
 * @property history history
 * @property isUnfamiliar is unfamiliar
 */
public final class CardDb
{
    /**
     * Row key, printed as "id" by toString; CardQueries takes it as cardId for every single-card
     * read and update.
     */
    public final long cardId;

    public final long deckId;

    /**
     * Position inside the deck; CardQueries.selectCardId and deleteByDeckIdAndOrdinal find a card
     * by deckId together with this value, not by cardId.
     */
    public final int ordinal;

    public final String question;

    public final String answer;

    public final int lap;

    /**
     * is learned
     */
    public final boolean isLearned;

    /**
     * grade
     */
    public final int grade;

    /**
     * when was card tested last time
     */
    public final u.b.a.d lastTestedAt;

    /**
     * is favorite
     */
    public final boolean favorite;

    /**
     * history
     */
    public final String history;

    /**
     * is unfamiliar
     */
    public final boolean isUnfamiliar;

    /**
     * Stores each argument as given, with no validation or null checks; ordinal, lap and grade
     * accept any int.
     */
    public CardDb(long cardId, long deckId, int ordinal, String question, String answer, int lap, boolean isLearned,
            int grade, u.b.a.d lastTestedAt, boolean favorite, String history, boolean isUnfamiliar)
    {
        this.cardId = cardId;
        this.deckId = deckId;
        this.ordinal = ordinal;
        this.question = question;
        this.answer = answer;
        this.lap = lap;
        this.isLearned = isLearned;
        this.grade = grade;
        this.lastTestedAt = lastTestedAt;
        this.favorite = favorite;
        this.history = history;
        this.isUnfamiliar = isUnfamiliar;
    }

    /**
     * The one adapter here encodes lastTestedAt as a Long for storage and decodes it back on read.
     */
    public static final class CardDbAdapter {
        public final ColumnAdapter<u.b.a.d, Long> lastTestedAtAdapter;
        public CardDbAdapter(
                ColumnAdapter<u.b.a.d, Long> lastTestedAtAdapter
        ) {
            this.lastTestedAtAdapter = lastTestedAtAdapter;
        }
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this) { return true; }
        if (other instanceof CardDb)
        {
            CardDb card = (CardDb) other;
            // All twelve fields take part, so two cards with the same cardId but a different grade
            // or lap are not equal; Objects.equals lets a null question, answer, lastTestedAt or
            // history match only another null.
            return this.cardId == card.cardId && this.deckId == card.deckId
                    && this.ordinal == card.ordinal && Objects.equals(this.question, card.question) && Objects.equals(this.answer, card.answer)
                    && this.lap == card.lap && this.isLearned == card.isLearned && this.grade == card.grade
                    && Objects.equals(this.lastTestedAt, card.lastTestedAt) && this.favorite == card.favorite
                    && Objects.equals(this.history, card.history) && this.isUnfamiliar == card.isUnfamiliar;
        }
        else { return false; }
    }

    @Override
    public int hashCode()
    {
        // Folds the fields in the same order as equals, each step being 31 * result + fieldHash,
        // so equal cards hash equally; for example cardId 5 and deckId 2 give 5, then 31*5+2 =
        // 157. Booleans add 1 or 0, nulls add 0, and overflow just wraps.
        int result = Long.hashCode(cardId);
        result = 31 * result + Long.hashCode(deckId);
        result = 31 * result + ordinal;
        result = 31 * result + Objects.hashCode(question);
        result = 31 * result + Objects.hashCode(answer);
        result = 31 * result + lap;
        result = 31 * result + (isLearned ? 1 : 0);
        result = 31 * result + grade;
        result = 31 * result + Objects.hashCode(lastTestedAt);
        result = 31 * result + (favorite ? 1 : 0);
        result = 31 * result + Objects.hashCode(history);
        result = 31 * result + (isUnfamiliar ? 1 : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Each line starts with "  |"; trimMargin("|") strips the whitespace and bar and drops the
        // blank first and last lines, leaving "CardDb [", "  id: 5", and so on, ending with "]".
        return StringsKt.trimMargin(new StringBuilder("\n  |CardDb [\n  |  id: ").append(cardId)
                .append("\n  |  deckId: ").append(deckId)
                .append("\n  |  ordinal: ").append(ordinal)
                .append("\n  |  question: ").append(question)
                .append("\n  |  answer: ").append(answer)
                .append("\n  |  lap: ").append(lap)
                .append("\n  |  isLearned: ").append(isLearned)
                .append("\n  |  grade: ").append(grade)
                .append("\n  |  lastTestedAt: ").append(lastTestedAt)
                .append("\n  |  favorite: ").append(favorite)
                .append("\n  |  history: ").append(history)
                .append("\n  |  isUnfamiliar: ").append(isUnfamiliar)
                .append("\n  |]\n  ").toString(), "|");
    }
}
