/*
 * Binds the grade and the card id, in that order, to the UPDATE in updateGrade.
 */
package app.card.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class SetGradeBinder
        extends Lambda
        implements Function1 {
    public final int grade;

    public final long id;

    public SetGradeBinder(int grade, long id) {
        super(1);
        this.grade = grade;
        this.id = id;
    }

    @Override
    public Object invoke(Object input) {
        SqlPreparedStatement statement = (SqlPreparedStatement) input;
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        // The int grade is widened to long, so a grade of 3 binds as 3L with no loss.
        statement.bindLong(1, (long) grade);
        statement.bindLong(2, id);
        return Unit.INSTANCE;
    }
}
