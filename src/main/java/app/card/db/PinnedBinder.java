/*
 * Binds the pinned flag and the deck id for DeckQueriesImpl.updatePinned.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinnedBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
  public final boolean isPinned;

  public final long id;

  public PinnedBinder(boolean isPinned, long id) {
    super(1);
    this.isPinned = isPinned;
    this.id = id;
  }

  @Override
  public Unit invoke(SqlPreparedStatement statement) {
    Intrinsics.checkNotNullParameter(statement, "$receiver");
    // The boolean is stored as 1 or 0 because statements bind integers as longs. DeckRowAdapter
    // maps only 1 back to true.
    statement.bindLong(1, isPinned ? 1L : 0L);
    statement.bindLong(2, id);
    return Unit.INSTANCE;
  }
}
