/*
 * Binds an interval id as the only parameter of the DELETE run by IntervalQueriesImpl.deleteById;
 * the driver calls invoke once before it executes the statement.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteInterval extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    public final long id;

    public DeleteInterval(long id) {
        super(1);
        this.id = id;
    }

    @Override
    public Unit invoke(SqlPreparedStatement statement) {
        statement.bindLong(1, this.id);
        return Unit.INSTANCE;
    }
}
