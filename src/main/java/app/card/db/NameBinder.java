/*
 * Binds a new name and the target id for DeckListQueriesImpl.updateName, with the name first and
 * the id second to match the SET-then-WHERE placeholders.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NameBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
  public final String name;

  public final long id;

  public NameBinder(String name, long id) {
    super(1);
    this.name = name;
    this.id = id;
  }

  @Override
  public Unit invoke(SqlPreparedStatement statement) {
    Intrinsics.checkNotNullParameter(statement, "$receiver");
    // updateName has already rejected a null name before this runs.
    statement.bindString(1, name);
    statement.bindLong(2, id);
    return Unit.INSTANCE;
  }
}
