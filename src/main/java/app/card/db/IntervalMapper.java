/*
 * Turns one IntervalDb cursor row into a caller-chosen type T. The id, scheme id and grade come
 * from integer columns, and the value column is a string that the database's intervalDbAdapter
 * decodes into a DateTimeSpan.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.soywiz.klock.DateTimeSpan;

/** Reads an IntervalDb row, decodes its columns and passes them to the row mapper. */
public final class IntervalMapper<T> extends Lambda<T> implements Function1<SqlCursor, T> {
    public final IntervalQueriesImpl queries;
    public final Function4<Long, Long, Integer, DateTimeSpan, T> mapper;

    public IntervalMapper(IntervalQueriesImpl intervalQueries, Function4<Long, Long, Integer, DateTimeSpan, T> mapper) {
        super(1);
        this.queries = intervalQueries;
        this.mapper = mapper;
    }

    @Override
    public T invoke(SqlCursor cursor) {
        Long id = cursor.getLong(0);
        // A NULL in any of the four columns makes checkNotNull throw.
        Intrinsics.checkNotNull(id);
        Long intervalSchemeId = cursor.getLong(1);
        Intrinsics.checkNotNull(intervalSchemeId);
        Long gradeValue = cursor.getLong(2);
        Intrinsics.checkNotNull(gradeValue);
        // The grade is read as a long and narrowed with a plain cast, which keeps only the low 32
        // bits.
        Integer grade = (int) gradeValue.longValue();
        String value = cursor.getString(3);
        Intrinsics.checkNotNull(value);
        return mapper.invoke(id, intervalSchemeId, grade, this.queries.database.intervalDbAdapter.valueAdapter.decode(value));
    }
}
