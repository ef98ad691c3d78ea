/*
 * Binds the parameters of the statement run by GradingQueriesImpl.updateAskAgain: the flag in
 * position 1, then the row id in position 2.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetAskAgain extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    public final boolean askAgain;
    public final long id;

    public SetAskAgain(boolean askAgain, long id) {
        super(1);
        this.askAgain = askAgain;
        this.id = id;
    }

    @Override
    public Unit invoke(SqlPreparedStatement statement) {
        // The flag is stored as an integer because GradingMapper reads the column with getLong and
        // treats only 1 as true.
        statement.bindLong(1, this.askAgain ? 1L : 0L);
        statement.bindLong(2, this.id);
        return Unit.INSTANCE;
    }
}
