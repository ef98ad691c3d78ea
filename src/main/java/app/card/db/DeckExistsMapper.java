/*
 * Turns the single column of a SELECT EXISTS row into a Boolean. The mapper holds no state, so one
 * shared INSTANCE serves every caller.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeckExistsMapper extends Lambda<Boolean> implements Function1<SqlCursor, Boolean> {
  public static final DeckExistsMapper INSTANCE = new DeckExistsMapper();

  public DeckExistsMapper() {
    super(1);
  }

  @Override
  public Boolean invoke(SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    Long value = cursor.getLong(0);
    // checkNotNull throws if the column is NULL, so a null result fails instead of reading as
    // false.
    Intrinsics.checkNotNull(value);
    // SELECT EXISTS yields 1 when a matching row is present
    return value == 1L;
  }
}
