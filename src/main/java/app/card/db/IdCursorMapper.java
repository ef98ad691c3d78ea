/*
 * Reads the first column of a row as a card id for selectCardId. A single shared instance is
 * reused.
 */
package app.card.db;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlCursor;

public final class IdCursorMapper
        extends Lambda
        implements Function1 {
    public static final IdCursorMapper INSTANCE = new IdCursorMapper();

    public IdCursorMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object input) {
        SqlCursor cursor = (SqlCursor) input;
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Long value = cursor.getLong(0);
        // A NULL id throws here instead of being returned.
        Intrinsics.checkNotNull(value);
        return value;
    }
}
