/*
 * Carries the two parameters of updateExtension's UPDATE statement, holding the new extension and
 * the row id until the driver calls invoke with the prepared statement.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtensionBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    public final String extension;
    public final long id;

    @Override
    public Unit invoke(SqlPreparedStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        // Indexes follow the placeholder order of SET extension = ? WHERE id = ?, and swapping
        // them would bind the id to the extension placeholder.
        statement.bindString(1, this.extension);
        statement.bindLong(2, this.id);
        return Unit.INSTANCE;
    }

    public ExtensionBinder(String extension, long id) {
        super(1);
        this.extension = extension;
        this.id = id;
    }
}
