/*
 * Reads one DeckListDb row from a cursor column by column: id, name, color and encoded deckIds. It
 * passes the converted values to a four-argument mapper that builds the result.
 */
package app.card.db;

import app.db.model.DeckListDb;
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
    // Columns are read by position, so this order must match the column order that SELECT *
    // returns.
    Long deckListId = cursor.getLong(0);
    Intrinsics.checkNotNull(deckListId);
    String name = cursor.getString(1);
    // Each checkNotNull throws if its column is NULL, so every one of these columns must hold a
    // value.
    Intrinsics.checkNotNull(name);
    Long colorValue = cursor.getLong(2);
    Intrinsics.checkNotNull(colorValue);
    // The stored long is narrowed to int by a cast, which keeps only the low 32 bits.
    int color = (int) (long) colorValue;
    String deckIdsValue = cursor.getString(3);
    Intrinsics.checkNotNull(deckIdsValue);
    // Decoding uses the same database adapter that insertDeckList and updateDeckIds use to encode.
    return mapper.invoke(deckListId, name, color, owner.database.deckListDbAdapter.deckIdsAdapter.decode(deckIdsValue));
  }
}
