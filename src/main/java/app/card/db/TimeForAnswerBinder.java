/*
 * Supplies the time-for-answer UPDATE parameters: the int answer time widened to long at
 * placeholder 1, so 45 binds as 45, and the row id at placeholder 2. The driver invokes it with
 * the prepared statement.
 */
package app.card.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class TimeForAnswerBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    public final long id;
    public final int timeForAnswer;

    public TimeForAnswerBinder(int timeForAnswer, long id) {
        super(1);
        this.timeForAnswer = timeForAnswer;
        this.id = id;
    }

    @Override
    public Unit invoke(SqlPreparedStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        statement.bindLong(1, (long) this.timeForAnswer);
        statement.bindLong(2, this.id);
        return Unit.INSTANCE;
    }
}
