/*
 * Reads the first column of each SharedExercisePreferenceDb row as a Long. Its stateless INSTANCE
 * serves every selectAll query.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferenceIdMapper extends Lambda<Long> implements Function1<SqlCursor, Long> {
  public static final PreferenceIdMapper INSTANCE = new PreferenceIdMapper();

  public PreferenceIdMapper() {
    super(1);
  }

  @Override
  public Long invoke(SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    Long value = cursor.getLong(0);
    // A NULL in that column throws here instead of yielding null.
    Intrinsics.checkNotNull(value);
    return value;
  }
}
