/*
 * Binds a scheme's id as the only parameter of the one-column insert run by
 * IntervalSchemeQueriesImpl.insertIntervalScheme.
 */
package app.card.db;

import app.db.model.IntervalSchemeDb;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InsertIntervalScheme extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    public final IntervalSchemeDb intervalSchemeDb;

    public InsertIntervalScheme(IntervalSchemeDb intervalSchemeDb) {
        super(1);
        this.intervalSchemeDb = intervalSchemeDb;
    }

    @Override
    public Unit invoke(SqlPreparedStatement statement) {
        // The id is the row's only value, so no other part of intervalSchemeDb is written.
        statement.bindLong(1, this.intervalSchemeDb.intervalSchemeId);
        return Unit.INSTANCE;
    }
}
