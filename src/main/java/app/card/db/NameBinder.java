package app.card.db;

import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NameBinder extends Lambda<Unit> implements s3.p.b.l<SqlPreparedStatement, Unit> {
  public final String name;

  public final long id;

  public NameBinder(String name, long id) {
    super(1);
    this.name = name;
    this.id = id;
  }

  @Override
  public Unit C(SqlPreparedStatement statement) {
    Intrinsics.checkNotNullParameter(statement, "$receiver");
    statement.bindString(1, name);
    statement.bindLong(2, id);
    return Unit.INSTANCE;
  }
}
