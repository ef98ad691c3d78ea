/*
 * Turns one cursor row into the caller's result: column 0 is the id, and column 1 is a string that
 * the key-value table's value adapter decodes before both go to the two-argument mapper.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TipStateRowMapper extends Lambda implements Function1 {
  public final KeyValueQueriesImpl queries;
  public final Function2 mapper;

  @Override
  public Object invoke(Object o) {
    SqlCursor cursor = (SqlCursor) o;
    Long id = cursor.getLong(0);
    String value = cursor.getString(1);
    return mapper.invoke(id, queries.database.keyValueDbAdapter.valueAdapter.decode(value));
  }

  public TipStateRowMapper(KeyValueQueriesImpl queries, Function2 mapper) {
    super(1);
    this.queries = queries;
    this.mapper = mapper;
  }
}
