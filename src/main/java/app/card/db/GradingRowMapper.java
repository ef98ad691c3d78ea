/*
 * Singleton six-argument function that builds a GradingDb from values GradingMapper has already
 * read and decoded, passing them on unchanged in column order. GradingQueriesImpl.selectAll uses
 * its INSTANCE.
 */
package app.card.db;

import app.db.model.GradingDb;
import app.domain.grading.CorrectAnswer;
import app.domain.grading.WrongAnswer;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;

public final class GradingRowMapper extends Lambda<GradingDb> implements Function6<Long, CorrectAnswer, WrongAnswer, Boolean, CorrectAnswer, WrongAnswer, GradingDb> {
    public static final GradingRowMapper INSTANCE = new GradingRowMapper();

    public GradingRowMapper() {
        // The arity of 6 matches the Function6 interface it implements.
        super(6);
    }

    @Override
    public GradingDb invoke(Long id, CorrectAnswer onFirstCorrectAnswer, WrongAnswer onFirstWrongAnswer, Boolean askAgain, CorrectAnswer onRepeatedCorrectAnswer, WrongAnswer onRepeatedWrongAnswer) {
        return new GradingDb(id, onFirstCorrectAnswer, onFirstWrongAnswer, askAgain, onRepeatedCorrectAnswer, onRepeatedWrongAnswer);
    }
}
