package app.card.db;

import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NameBinder extends Lambda implements Function1<SqlPreparedStatement, Unit> {
    public final String name;
    public final long id;

    @Override
    public Unit invoke(SqlPreparedStatement statement) {
        Intrinsics.e(statement, "$receiver");
        statement.bindString(1, this.name);
        statement.bindLong(2, this.id);
        return Unit.INSTANCE;
    }

    public NameBinder(String name, long id) {
        super(1);
        this.name = name;
        this.id = id;
    }
}
