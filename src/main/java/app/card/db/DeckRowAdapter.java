package app.card.db;

import app.db.model.DeckDb;
import com.squareup.sqldelight.ColumnAdapter;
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
    Function6<Long, String, u.b.a.d, u.b.a.d, Long, Boolean, DeckDb> mapper = this.mapper;
    Long value = cursor.getLong(0);
    Intrinsics.checkNotNull(value);
    long deckId = value;
    String value1 = cursor.getString(1);
    Intrinsics.checkNotNull(value1);
    String name = value1;
    ColumnAdapter<u.b.a.d, Long> adapter = owner.database.deckDbAdapter.createdAtAdapter;
    Long value2 = cursor.getLong(2);
    Intrinsics.checkNotNull(value2);
    u.b.a.d createdAt = adapter.decode(value2);
    Number value3 = cursor.getLong(3);
    u.b.a.d lastTestedAt = (value3 != null) ? owner.database.deckDbAdapter.lastTestedAtAdapter.decode(value3.longValue()) : null;
    Long value4 = cursor.getLong(4);
    Intrinsics.checkNotNull(value4);
    long exercisePreferenceId = value4;
    Long value5 = cursor.getLong(5);
    Intrinsics.checkNotNull(value5);
    boolean isPinned = value5 == 1L;
    return mapper.invoke(deckId, name, createdAt, lastTestedAt, exercisePreferenceId, isPinned);
  }
}
