package app.card.db;

import app.domain.grading.CorrectAnswer;
import app.domain.grading.WrongAnswer;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Reads a GradingDb row, decodes its columns and passes them to the row mapper. */
public final class GradingMapper<T> extends Lambda<T> implements Function1<SqlCursor, T> {
    public final GradingQueriesImpl queries;
    public final Function6<Long, CorrectAnswer, WrongAnswer, Boolean, CorrectAnswer, WrongAnswer, T> mapper;

    public GradingMapper(GradingQueriesImpl gradingQueries, Function6<Long, CorrectAnswer, WrongAnswer, Boolean, CorrectAnswer, WrongAnswer, T> mapper) {
        super(1);
        this.queries = gradingQueries;
        this.mapper = mapper;
    }

    @Override
    public T invoke(SqlCursor cursor) {
        Function6<Long, CorrectAnswer, WrongAnswer, Boolean, CorrectAnswer, WrongAnswer, T> mapper = this.mapper;
        Long id = cursor.getLong(0);
        Intrinsics.checkNotNull(id);
        ColumnAdapter<CorrectAnswer, String> onFirstCorrectAnswerAdapter = this.queries.database.gradingAdapters.onFirstCorrectAnswerAdapter;
        String onFirstCorrectAnswerValue = cursor.getString(1);
        Intrinsics.checkNotNull(onFirstCorrectAnswerValue);
        CorrectAnswer correctAnswer = onFirstCorrectAnswerAdapter.decode(onFirstCorrectAnswerValue);
        ColumnAdapter<WrongAnswer, String> onFirstWrongAnswerAdapter = this.queries.database.gradingAdapters.onFirstWrongAnswerAdapter;
        String onFirstWrongAnswerValue = cursor.getString(2);
        Intrinsics.checkNotNull(onFirstWrongAnswerValue);
        WrongAnswer wrongAnswer = onFirstWrongAnswerAdapter.decode(onFirstWrongAnswerValue);
        Long askAgainValue = cursor.getLong(3);
        Intrinsics.checkNotNull(askAgainValue);
        Boolean askAgain = askAgainValue.longValue() == 1L;
        ColumnAdapter<CorrectAnswer, String> onRepeatedCorrectAnswerAdapter = this.queries.database.gradingAdapters.onRepeatedCorrectAnswerAdapter;
        String onRepeatedCorrectAnswerValue = cursor.getString(4);
        Intrinsics.checkNotNull(onRepeatedCorrectAnswerValue);
        CorrectAnswer correctAnswer2 = onRepeatedCorrectAnswerAdapter.decode(onRepeatedCorrectAnswerValue);
        ColumnAdapter<WrongAnswer, String> onRepeatedWrongAnswerAdapter = this.queries.database.gradingAdapters.onRepeatedWrongAnswerAdapter;
        String onRepeatedWrongAnswerValue = cursor.getString(5);
        Intrinsics.checkNotNull(onRepeatedWrongAnswerValue);
        return mapper.invoke(id, correctAnswer, wrongAnswer, askAgain, correctAnswer2, onRepeatedWrongAnswerAdapter.decode(onRepeatedWrongAnswerValue));
    }
}
