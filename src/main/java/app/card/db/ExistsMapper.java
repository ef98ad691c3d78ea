package app.card.db;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExistsMapper extends Lambda implements Function1<SqlCursor, Boolean> {
  public static final ExistsMapper INSTANCE = new ExistsMapper();

  public ExistsMapper() {
    super(1);
  }

  @Override
  public Boolean invoke(SqlCursor cursor) {
    return cursor.getLong(0).longValue() == 1L;
  }
}
