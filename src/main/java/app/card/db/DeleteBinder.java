/*
 * Binds the row id captured at construction to placeholder 1 of a prepared statement. deleteById
 * builds one per call for its DELETE ... WHERE id = ? statement, so each execution binds its own
 * id.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    public final long id;

    @Override
    public Unit invoke(SqlPreparedStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        statement.bindLong(1, this.id);
        return Unit.INSTANCE;
    }

    public DeleteBinder(long id) {
        super(1);
        this.id = id;
    }
}
