/*
 * Serves as the row mapper for IntervalSchemeQueriesImpl's exists query and reads column 0 of its
 * single EXISTS row.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Maps the result of the EXISTS query to a boolean. */
public final class IsIntervalSchemeExists extends Lambda<Boolean> implements Function1<SqlCursor, Boolean> {
    public static final IsIntervalSchemeExists INSTANCE = new IsIntervalSchemeExists();

    public IsIntervalSchemeExists() {
        super(1);
    }

    @Override
    public Boolean invoke(SqlCursor cursor) {
        Long exists = cursor.getLong(0);
        Intrinsics.checkNotNull(exists);
        // EXISTS returns 1 or 0, and only 1 is mapped to true.
        return exists == 1L;
    }
}
