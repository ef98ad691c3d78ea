/*
 * Converts one row of a twelve-column card result into the caller's type T. It reads each column
 * by position, decodes the ninth through the card adapter's lastTestedAtAdapter and hands the
 * twelve values to the supplied mapper, which decides what T is.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlCursor;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.internal.Lambda;

public final class SelectAllMapper<T> extends Lambda<T> implements Function1<SqlCursor, T> {
  public final CardQueriesImpl queries;

  /**
   * Twelve parameters in column order; the ninth parameter type is the one lastTestedAtAdapter
   * decodes to.
   */
  public final Function12<Long, Long, Integer, String, String, Integer, Boolean, Integer, u.b.a.d, Boolean, String, Boolean, T> mapper;

  public SelectAllMapper(CardQueriesImpl queries, Function12<Long, Long, Integer, String, String, Integer, Boolean, Integer, u.b.a.d, Boolean, String, Boolean, T> mapper) {
    super(1);
    this.queries = queries;
    this.mapper = mapper;
  }

  @Override
  public T invoke(SqlCursor cursor) {
    // Columns 0, 1, 3, 4 and 10 must be non-null. Columns 2, 5 and 7 are narrowed from long to
    // int, which drops any high bits beyond the int range. Flags 6, 9 and 11 are true only when
    // equal to 1. Column 8 stays null when NULL and is otherwise decoded from a long.
    return mapper.invoke(Objects.requireNonNull(cursor.getLong(0))
, Objects.requireNonNull(cursor.getLong(1))
, (int) cursor.getLong(2).longValue()
, Objects.requireNonNull(cursor.getString(3))
, Objects.requireNonNull(cursor.getString(4))
, (int) cursor.getLong(5).longValue()
, cursor.getLong(6)
.longValue() == 1L, (int) cursor.getLong(7).longValue()
, cursor.getLong(8) == null ? null : queries.database.cardDbAdapter.lastTestedAtAdapter.decode(cursor.getLong(8))
, cursor.getLong(9)
.longValue() == 1L, Objects.requireNonNull(cursor.getString(10))
, cursor.getLong(11)
.longValue() == 1L);
  }
}
