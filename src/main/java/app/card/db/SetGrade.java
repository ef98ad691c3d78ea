/*
 * Binds the two parameters of the statement run by IntervalQueriesImpl.updateGrade: the grade
 * first, then the row id.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetGrade extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    public final int grade;
    public final long id;

    public SetGrade(int grade, long id) {
        super(1);
        this.grade = grade;
        this.id = id;
    }

    @Override
    public Unit invoke(SqlPreparedStatement statement) {
        // The int grade is widened for bindLong, and IntervalMapper narrows it back to int when
        // the row is read.
        statement.bindLong(1, (long) this.grade);
        statement.bindLong(2, this.id);
        return Unit.INSTANCE;
    }
}
