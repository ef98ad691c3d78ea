/*
 * Reads the first column of an IntervalSchemeDb row as the scheme id.
 * IntervalSchemeQueriesImpl.selectAll uses it, so that query yields plain ids rather than row
 * objects.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntervalSchemeIdMapper extends Lambda<Long> implements Function1<SqlCursor, Long> {
    public static final IntervalSchemeIdMapper INSTANCE = new IntervalSchemeIdMapper();

    public IntervalSchemeIdMapper() {
        super(1);
    }

    @Override
    public Long invoke(SqlCursor cursor) {
        Long id = cursor.getLong(0);
        // A NULL id makes checkNotNull throw instead of returning null.
        Intrinsics.checkNotNull(id);
        return id;
    }
}
