/*
 * Reads the first column of a result row as a string and serves as the row mapper for the JSON
 * lookup by key.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlCursor;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonStringMapper extends Lambda<String> implements Function1<SqlCursor, String> {
  public static final JsonStringMapper INSTANCE = new JsonStringMapper();

  public JsonStringMapper() {
    super(1);
  }

  @Override
  public String invoke(SqlCursor cursor) {
    // A SQL NULL in that column throws NullPointerException instead of returning null.
    return Objects.requireNonNull(cursor.getString(0));
  }
}
