/*
 * Binds the parameters of the UPDATE that sets a pronunciation row's question auto-speaking flag:
 * placeholder 1 gets the flag and placeholder 2 the row id.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindQuestionAutoSpeaking extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
  public final boolean enabled;

  public final long id;

  public BindQuestionAutoSpeaking(boolean enabled, long id) {
    super(1);
    this.enabled = enabled;
    this.id = id;
  }

  @Override
  public Unit invoke(SqlPreparedStatement statement) {
    // The flag is stored as 1 or 0, because readers treat only a stored 1 as true.
    statement.bindLong(1, enabled ? 1L : 0L);
    statement.bindLong(2, id);
    return Unit.INSTANCE;
  }
}
