/*
 * Maps the single-column result of an EXISTS query to a Boolean by reading column 0 as a long.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ExistsMapper extends Lambda<Boolean> implements Function1<SqlCursor, Boolean> {
  public static final ExistsMapper INSTANCE = new ExistsMapper();

  public ExistsMapper() {
    super(1);
  }

  @Override
  public Boolean invoke(SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    Long value = cursor.getLong(0);
    // A NULL value throws here rather than counting as false.
    Intrinsics.checkNotNull(value);
    // SELECT EXISTS yields 1 when a matching row is present
    return value == 1L;
  }
}
