/*
 * Converts one DeckDb row from the cursor into typed values and passes them to a six-argument
 * mapper. Columns are read by position in table order. The two timestamps are decoded through the
 * adapters AppDatabase holds, and the pinned flag is turned back into a boolean.
 */
package app.card.db;

import app.db.model.DeckDb;
import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeckRowAdapter extends Lambda<DeckDb> implements Function1<SqlCursor, DeckDb> {
  public final DeckQueriesImpl owner;

  public final Function6<Long, String, u.b.a.d, u.b.a.d, Long, Boolean, DeckDb> mapper;

  public DeckRowAdapter(DeckQueriesImpl owner,
      Function6<Long, String, u.b.a.d, u.b.a.d, Long, Boolean, DeckDb> mapper) {
    super(1);
    this.owner = owner;
    this.mapper = mapper;
  }

  @Override
  public DeckDb invoke(SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    Long deckId = cursor.getLong(0);
    // Each checkNotNull throws on a NULL column, so those columns must always hold a value.
    Intrinsics.checkNotNull(deckId);
    String name = cursor.getString(1);
    Intrinsics.checkNotNull(name);
    Long createdAtValue = cursor.getLong(2);
    Intrinsics.checkNotNull(createdAtValue);
    u.b.a.d createdAt = owner.database.deckDbAdapter.createdAtAdapter.decode(createdAtValue);
    // lastTestedAt is the one nullable column; a NULL stays null and never reaches the adapter.
    Long lastTestedAtValue = cursor.getLong(3);
    u.b.a.d lastTestedAt = (lastTestedAtValue != null) ? owner.database.deckDbAdapter.lastTestedAtAdapter.decode(lastTestedAtValue) : null;
    Long exercisePreferenceId = cursor.getLong(4);
    Intrinsics.checkNotNull(exercisePreferenceId);
    Long isPinnedValue = cursor.getLong(5);
    Intrinsics.checkNotNull(isPinnedValue);
    // Only 1 reads as pinned, so 0 or any other stored value gives false.
    boolean isPinned = isPinnedValue == 1L;
    return mapper.invoke(deckId, name, createdAt, lastTestedAt, exercisePreferenceId, isPinned);
  }
}
