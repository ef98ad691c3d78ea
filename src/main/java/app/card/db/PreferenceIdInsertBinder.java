/*
 * Binds the one value that SharedExercisePreferenceQueriesImpl.insert writes.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferenceIdInsertBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
  /**
   * A boxed Long, so null is accepted here and handed to bindLong as a null value.
   */
  public final Long exercisePreferenceId;

  public PreferenceIdInsertBinder(Long exercisePreferenceId) {
    super(1);
    this.exercisePreferenceId = exercisePreferenceId;
  }

  @Override
  public Unit invoke(SqlPreparedStatement statement) {
    Intrinsics.checkNotNullParameter(statement, "$receiver");
    statement.bindLong(1, exercisePreferenceId);
    return Unit.INSTANCE;
  }
}
