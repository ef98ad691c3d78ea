/*
 * Binds deckId and ordinal, in that order, to the two placeholders of the DELETE in
 * deleteByDeckIdAndOrdinal. Both values are fixed at construction.
 */
package app.card.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class DeleteByDeckIdAndOrdinalBinder
        extends Lambda
        implements Function1 {
    public final long deckId;

    public final int ordinal;

    public DeleteByDeckIdAndOrdinalBinder(long deckId, int ordinal) {
        super(1);
        this.deckId = deckId;
        this.ordinal = ordinal;
    }

    @Override
    public Object invoke(Object input) {
        SqlPreparedStatement statement = (SqlPreparedStatement) input;
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        statement.bindLong(1, deckId);
        // ordinal is widened to long because integers are bound as 64-bit values.
        statement.bindLong(2, (long) ordinal);
        return Unit.INSTANCE;
    }
}
