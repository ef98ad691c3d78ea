/*
 * Binds the pronunciation-plan UPDATE parameters in placeholder order: the new plan id at index 1,
 * then the row id at index 2. Swapping the indexes would write the row id into the column and
 * target the wrong row.
 */
package app.card.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class PronunciationPlanIdBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    public final long id;
    public final long pronunciationPlanId;

    public PronunciationPlanIdBinder(long pronunciationPlanId, long id) {
        super(1);
        this.pronunciationPlanId = pronunciationPlanId;
        this.id = id;
    }

    @Override
    public Unit invoke(SqlPreparedStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        statement.bindLong(1, this.pronunciationPlanId);
        statement.bindLong(2, this.id);
        return Unit.INSTANCE;
    }
}
