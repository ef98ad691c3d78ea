/*
 * Binds the unfamiliar flag and the card id to the UPDATE in updateUnfamiliar. Both values are
 * captured at construction.
 */
package app.card.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class SetIsUnfamiliarBinder
        extends Lambda
        implements Function1 {
    public final boolean isUnfamiliar;

    public final long id;

    public SetIsUnfamiliarBinder(boolean isUnfamiliar, long id) {
        super(1);
        this.isUnfamiliar = isUnfamiliar;
        this.id = id;
    }

    @Override
    public Object invoke(Object input) {
        SqlPreparedStatement statement = (SqlPreparedStatement) input;
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        // Stored as 1 or 0, matching how insertCard writes the same column.
        statement.bindLong(1, isUnfamiliar ? 1L : 0L);
        statement.bindLong(2, id);
        return Unit.INSTANCE;
    }
}
