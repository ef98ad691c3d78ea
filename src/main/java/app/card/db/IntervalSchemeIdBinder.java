/*
 * Fills the interval-scheme UPDATE when the driver calls it with the prepared statement: the new
 * scheme id at placeholder 1 and the row id at placeholder 2.
 */
package app.card.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class IntervalSchemeIdBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    public final Long intervalSchemeId;
    public final long id;

    public IntervalSchemeIdBinder(Long intervalSchemeId, long id) {
        super(1);
        this.intervalSchemeId = intervalSchemeId;
        this.id = id;
    }

    @Override
    public Unit invoke(SqlPreparedStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        // The boxed intervalSchemeId may be null and is passed to bindLong as is.
        statement.bindLong(1, this.intervalSchemeId);
        statement.bindLong(2, this.id);
        return Unit.INSTANCE;
    }
}
