/*
 * Supplies the random-order UPDATE parameters: placeholder 1 gets the flag as an integer, 1 for
 * true and 0 for false, and placeholder 2 gets the row id. The driver calls it with the prepared
 * statement.
 */
package app.card.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class RandomOrderBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    public final long id;
    public final boolean randomOrder;

    public RandomOrderBinder(boolean randomOrder, long id) {
        super(1);
        this.randomOrder = randomOrder;
        this.id = id;
    }

    @Override
    public Unit invoke(SqlPreparedStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        statement.bindLong(1, this.randomOrder ? 1L : 0L);
        statement.bindLong(2, this.id);
        return Unit.INSTANCE;
    }
}
