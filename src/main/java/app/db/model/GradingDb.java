/*
 * Immutable value for one grading row. It holds a CorrectAnswer and a WrongAnswer for a first
 * answer, a second such pair for repeated answers, and an askAgain flag. The nested
 * GradingDbAdapter holds four ColumnAdapters that store each answer field as a String column.
 * equals, hashCode and toString cover all six fields.
 */
package app.db.model;

import app.domain.grading.CorrectAnswer;
import app.domain.grading.WrongAnswer;
import com.squareup.sqldelight.ColumnAdapter;
import java.util.Objects;
import kotlin.text.StringsKt;

public final class GradingDb
{
    /**
     * Row key; the GradingQueries updates receive it as exerciseGradingId.
     */
    public final long gradingId;
    public final CorrectAnswer onFirstCorrectAnswer;
    public final WrongAnswer onFirstWrongAnswer;
    /**
     * whether a wrongly answered question is asked again
     */
    public final boolean askAgain;

    /**
     * The repeated-answer pair has the same types as the first-answer pair, but it is stored in
     * separate columns and changed by separate GradingQueries methods.
     */
    public final CorrectAnswer onRepeatedCorrectAnswer;
    public final WrongAnswer onRepeatedWrongAnswer;

    /**
     * Two CorrectAnswer and two WrongAnswer parameters share types, so passing the first and
     * repeated values in swapped order still compiles; the order is id, first correct, first
     * wrong, askAgain, repeated correct, repeated wrong.
     */
    public GradingDb(long gradingId, CorrectAnswer onFirstCorrectAnswer, WrongAnswer onFirstWrongAnswer, boolean askAgain,
            CorrectAnswer onRepeatedCorrectAnswer, WrongAnswer onRepeatedWrongAnswer)
    {
        this.gradingId = gradingId;
        this.onFirstCorrectAnswer = onFirstCorrectAnswer;
        this.onFirstWrongAnswer = onFirstWrongAnswer;
        this.askAgain = askAgain;
        this.onRepeatedCorrectAnswer = onRepeatedCorrectAnswer;
        this.onRepeatedWrongAnswer = onRepeatedWrongAnswer;
    }

    /**
     * Holds one adapter per answer field, all mapping to String, and the constructor takes them in
     * the same first-then-repeated order as the fields.
     */
    public static final class GradingDbAdapter {
        public final ColumnAdapter<CorrectAnswer, String> onFirstCorrectAnswerAdapter;
        public final ColumnAdapter<WrongAnswer, String> onFirstWrongAnswerAdapter;
        public final ColumnAdapter<CorrectAnswer, String> onRepeatedCorrectAnswerAdapter;
        public final ColumnAdapter<WrongAnswer, String> onRepeatedWrongAnswerAdapter;
        public GradingDbAdapter(
                ColumnAdapter<CorrectAnswer, String> onFirstCorrectAnswerAdapter,
                ColumnAdapter<WrongAnswer, String> onFirstWrongAnswerAdapter,
                ColumnAdapter<CorrectAnswer, String> onRepeatedCorrectAnswerAdapter,
                ColumnAdapter<WrongAnswer, String> onRepeatedWrongAnswerAdapter
        ) {
            this.onFirstCorrectAnswerAdapter = onFirstCorrectAnswerAdapter;
            this.onFirstWrongAnswerAdapter = onFirstWrongAnswerAdapter;
            this.onRepeatedCorrectAnswerAdapter = onRepeatedCorrectAnswerAdapter;
            this.onRepeatedWrongAnswerAdapter = onRepeatedWrongAnswerAdapter;
        }
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this) { return true; }
        if (other instanceof GradingDb)
        {
            GradingDb gradingDb = (GradingDb) other;
            // Objects.equals lets a null answer field match only another null; askAgain is
            // compared directly.
            return this.gradingId == gradingDb.gradingId && Objects.equals(this.onFirstCorrectAnswer, gradingDb.onFirstCorrectAnswer)
                    && Objects.equals(this.onFirstWrongAnswer, gradingDb.onFirstWrongAnswer) && this.askAgain == gradingDb.askAgain
                    && Objects.equals(this.onRepeatedCorrectAnswer, gradingDb.onRepeatedCorrectAnswer) && Objects.equals(this.onRepeatedWrongAnswer, gradingDb.onRepeatedWrongAnswer);
        }
        else { return false; }
    }

    @Override
    public int hashCode()
    {
        // The hash follows the same field order as equals. With gradingId 1, every answer field
        // null and askAgain true, the steps give 1, 31, 961, 29792, 923552 and finally 28630112.
        int result = Long.hashCode(gradingId);
        result = 31 * result + Objects.hashCode(onFirstCorrectAnswer);
        result = 31 * result + Objects.hashCode(onFirstWrongAnswer);
        result = 31 * result + (askAgain ? 1 : 0);
        result = 31 * result + Objects.hashCode(onRepeatedCorrectAnswer);
        result = 31 * result + Objects.hashCode(onRepeatedWrongAnswer);
        return result;
    }

    @Override
    public String toString()
    {
        // trimMargin strips the "  |" prefixes and the blank first and last lines, giving
        // "GradingDb [" and then one indented line per field.
        return StringsKt.trimMargin(new StringBuilder("\n  |GradingDb [\n  |  id: ").append(gradingId)
                .append("\n  |  onFirstCorrectAnswer: ").append(onFirstCorrectAnswer)
                .append("\n  |  onFirstWrongAnswer: ").append(onFirstWrongAnswer)
                .append("\n  |  askAgain: ").append(askAgain)
                .append("\n  |  onRepeatedCorrectAnswer: ").append(onRepeatedCorrectAnswer)
                .append("\n  |  onRepeatedWrongAnswer: ").append(onRepeatedWrongAnswer)
                .append("\n  |]\n  ").toString(), "|");
    }
}
