/*
 * Binds the parameters of the question-displayed UPDATE: the flag at placeholder 1, as 1 for true
 * or 0 for false, and the row id at placeholder 2. The driver invokes it with the prepared
 * statement.
 */
package app.card.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class QuestionDisplayedBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    public final boolean questionDisplayed;

    public final long id;

    public QuestionDisplayedBinder(boolean questionDisplayed, long id) {
        super(1);
        this.questionDisplayed = questionDisplayed;
        this.id = id;
    }

    @Override
    public Unit invoke(SqlPreparedStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        statement.bindLong(1, this.questionDisplayed ? 1L : 0L);
        statement.bindLong(2, this.id);
        return Unit.INSTANCE;
    }
}
