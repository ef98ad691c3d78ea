package app.card.db;

import app.db.model.GradingDb;
import app.domain.grading.CorrectAnswer;
import app.domain.grading.WrongAnswer;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;

public final class GradingRowMapper extends Lambda<GradingDb> implements Function6<Long, CorrectAnswer, WrongAnswer, Boolean, CorrectAnswer, WrongAnswer, GradingDb> {
    public static final GradingRowMapper INSTANCE = new GradingRowMapper();

    public GradingRowMapper() {
        super(6);
    }

    @Override
    public GradingDb invoke(Long id, CorrectAnswer correctAnswer, WrongAnswer wrongAnswer, Boolean askAgain, CorrectAnswer correctAnswer2, WrongAnswer wrongAnswer2) {
        long longValue = id.longValue();
        boolean booleanValue = askAgain.booleanValue();
        return new GradingDb(longValue, correctAnswer, wrongAnswer, booleanValue, correctAnswer2, wrongAnswer2);
    }
}
