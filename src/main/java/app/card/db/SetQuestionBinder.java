/*
 * Binds the question text and the card id to the UPDATE in updateQuestion, question first because
 * the SQL sets it before filtering on id.
 */
package app.card.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class SetQuestionBinder
        extends Lambda
        implements Function1 {
    public final String question;

    public final long id;

    public SetQuestionBinder(String question, long id) {
        super(1);
        this.question = question;
        this.id = id;
    }

    @Override
    public Object invoke(Object input) {
        SqlPreparedStatement statement = (SqlPreparedStatement) input;
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        // updateQuestion has already rejected a null question before this runs.
        statement.bindString(1, question);
        statement.bindLong(2, id);
        return Unit.INSTANCE;
    }
}
