/*
 * Binds the new answer text to placeholder 1 and the card id to placeholder 2 of the UPDATE in
 * updateAnswer.
 */
package app.card.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class SetAnswerBinder
        extends Lambda
        implements Function1 {
    public final String answer;

    public final long id;

    public SetAnswerBinder(String answer, long id) {
        super(1);
        this.answer = answer;
        this.id = id;
    }

    @Override
    public Object invoke(Object input) {
        SqlPreparedStatement statement = (SqlPreparedStatement) input;
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        // The positions follow the SQL, which sets answer first and filters on id second.
        statement.bindString(1, answer);
        statement.bindLong(2, id);
        return Unit.INSTANCE;
    }
}
