/*
 * Binds one exercise preference id as the only parameter of the WHERE clause in
 * SharedExercisePreferenceQueriesImpl.delete.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferenceIdBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
  public final long id;

  public PreferenceIdBinder(long id) {
    super(1);
    this.id = id;
  }

  @Override
  public Unit invoke(SqlPreparedStatement statement) {
    Intrinsics.checkNotNullParameter(statement, "$receiver");
    // A primitive long cannot bind NULL, unlike the boxed value in PreferenceIdInsertBinder.
    statement.bindLong(1, id);
    return Unit.INSTANCE;
  }
}
