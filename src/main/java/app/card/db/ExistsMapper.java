package app.card.db;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExistsMapper extends Lambda<Boolean> implements s3.p.b.l<SqlCursor, Boolean> {
  public static final ExistsMapper INSTANCE = new ExistsMapper();

  public ExistsMapper() {
    super(1);
  }

  @Override
  public Boolean C(SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    Long value = cursor.getLong(0);
    Intrinsics.checkNotNull(value);
    long l = value;
    // SELECT EXISTS yields 1 when a matching row is present
    return l == 1L;
  }
}
