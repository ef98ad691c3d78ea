/*
 * Turns a one-column result row into a Boolean. Column 0 is read as a long, and only the value 1
 * gives true. selectExistsById uses the shared INSTANCE as its row mapper.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BooleanMapper extends Lambda implements Function1 {
    public static final BooleanMapper INSTANCE = new BooleanMapper();

    @Override
    public Object invoke(Object obj) {
        SqlCursor cursor = (SqlCursor) obj;
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Long value = cursor.getLong(0);
        // A null column throws here instead of mapping to false.
        Intrinsics.checkNotNull(value);
        return value.longValue() == 1L;
    }

    public BooleanMapper() {
        super(1);
    }
}
