/*
 * Fills the pronunciation-id UPDATE: placeholder 1 takes the new pronunciation id and placeholder
 * 2 the id of the row to change. The driver invokes it once the statement is prepared, and only
 * the bind indexes, not the field order, decide placement.
 */
package app.card.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class PronunciationIdBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    public final long id;

    public final long pronunciationId;

    public PronunciationIdBinder(long pronunciationId, long id) {
        super(1);
        this.pronunciationId = pronunciationId;
        this.id = id;
    }

    @Override
    public Unit invoke(SqlPreparedStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        statement.bindLong(1, this.pronunciationId);
        statement.bindLong(2, this.id);
        return Unit.INSTANCE;
    }
}
