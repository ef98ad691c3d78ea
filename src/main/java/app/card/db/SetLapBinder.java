/*
 * Binds the lap count and the card id to the UPDATE in updateLap.
 */
package app.card.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class SetLapBinder
        extends Lambda
        implements Function1 {
    public final int lap;

    public final long id;

    public SetLapBinder(int lap, long id) {
        super(1);
        this.lap = lap;
        this.id = id;
    }

    @Override
    public Object invoke(Object input) {
        SqlPreparedStatement statement = (SqlPreparedStatement) input;
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        // lap is widened to long; every int value fits, so no range is lost.
        statement.bindLong(1, (long) lap);
        statement.bindLong(2, id);
        return Unit.INSTANCE;
    }
}
