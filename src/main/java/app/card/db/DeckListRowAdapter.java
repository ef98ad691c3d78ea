package app.card.db;

import app.db.model.DeckListDb;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.db.SqlCursor;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeckListRowAdapter extends Lambda<DeckListDb> implements Function1<SqlCursor, DeckListDb> {
  public final DeckListQueriesImpl owner;

  public final Function4<Long, String, Integer, Set<Long>, DeckListDb> mapper;

  public DeckListRowAdapter(DeckListQueriesImpl owner,
      Function4<Long, String, Integer, Set<Long>, DeckListDb> mapper) {
    super(1);
    this.owner = owner;
    this.mapper = mapper;
  }

  @Override
  public DeckListDb invoke(SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    Function4<Long, String, Integer, Set<Long>, DeckListDb> mapper = this.mapper;
    Long value = cursor.getLong(0);
    Intrinsics.checkNotNull(value);
    long deckListId = value;
    String value1 = cursor.getString(1);
    Intrinsics.checkNotNull(value1);
    String name = value1;
    Long value2 = cursor.getLong(2);
    Intrinsics.checkNotNull(value2);
    int color = (int) (long) value2;
    ColumnAdapter<Set<Long>, String> deckIdsAdapter = owner.database.deckListDbAdapter.deckIdsAdapter;
    String value3 = cursor.getString(3);
    Intrinsics.checkNotNull(value3);
    return mapper.invoke(deckListId, name, color, deckIdsAdapter.decode(value3));
  }
}
