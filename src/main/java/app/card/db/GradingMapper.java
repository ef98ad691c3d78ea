/*
 * Turns one cursor row of the six-column GradingDb table into a caller-chosen type T. The id and
 * askAgain come from integer columns, and the four answer columns are strings decoded by the
 * adapters reached through the queries object's database. GradingQueriesImpl.selectAll pairs it
 * with GradingRowMapper, so T is GradingDb there.
 */
package app.card.db;

import app.domain.grading.CorrectAnswer;
import app.domain.grading.WrongAnswer;
import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Reads a GradingDb row, decodes its columns and passes them to the row mapper. */
public final class GradingMapper<T> extends Lambda<T> implements Function1<SqlCursor, T> {
    /**
     * Used only to reach database.gradingDbAdapter, which supplies the four column decoders.
     */
    public final GradingQueriesImpl queries;
    public final Function6<Long, CorrectAnswer, WrongAnswer, Boolean, CorrectAnswer, WrongAnswer, T> mapper;

    public GradingMapper(GradingQueriesImpl gradingQueries, Function6<Long, CorrectAnswer, WrongAnswer, Boolean, CorrectAnswer, WrongAnswer, T> mapper) {
        super(1);
        this.queries = gradingQueries;
        this.mapper = mapper;
    }

    @Override
    public T invoke(SqlCursor cursor) {
        // Column indexes 0 to 5 follow the table's column order as returned by SELECT *.
        // checkNotNull throws if any column is NULL rather than passing null to the mapper.
        Long id = cursor.getLong(0);
        Intrinsics.checkNotNull(id);
        String onFirstCorrectAnswerValue = cursor.getString(1);
        Intrinsics.checkNotNull(onFirstCorrectAnswerValue);
        CorrectAnswer onFirstCorrectAnswer = this.queries.database.gradingDbAdapter.onFirstCorrectAnswerAdapter.decode(onFirstCorrectAnswerValue);
        String onFirstWrongAnswerValue = cursor.getString(2);
        Intrinsics.checkNotNull(onFirstWrongAnswerValue);
        WrongAnswer onFirstWrongAnswer = this.queries.database.gradingDbAdapter.onFirstWrongAnswerAdapter.decode(onFirstWrongAnswerValue);
        Long askAgainValue = cursor.getLong(3);
        Intrinsics.checkNotNull(askAgainValue);
        // askAgain is stored as an integer, and only 1 becomes true, so 0 or any other value such
        // as 2 maps to false.
        Boolean askAgain = askAgainValue.longValue() == 1L;
        String onRepeatedCorrectAnswerValue = cursor.getString(4);
        Intrinsics.checkNotNull(onRepeatedCorrectAnswerValue);
        CorrectAnswer onRepeatedCorrectAnswer = this.queries.database.gradingDbAdapter.onRepeatedCorrectAnswerAdapter.decode(onRepeatedCorrectAnswerValue);
        String onRepeatedWrongAnswerValue = cursor.getString(5);
        Intrinsics.checkNotNull(onRepeatedWrongAnswerValue);
        // Arguments reach the mapper in column order, and the last column is decoded inline, so
        // the mapper's parameter order must match the table layout.
        return mapper.invoke(id, onFirstCorrectAnswer, onFirstWrongAnswer, askAgain, onRepeatedCorrectAnswer, this.queries.database.gradingDbAdapter.onRepeatedWrongAnswerAdapter.decode(onRepeatedWrongAnswerValue));
    }
}
