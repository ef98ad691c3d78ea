/*
 * Stores JSON text under string keys in the SerializableDb table through a SqlDriver. insert
 * replaces any existing row for the key, deleteAll empties the table, and selectJsonData returns a
 * Query that looks up one key's JSON. Both writes run their statement first and then notify the
 * listeners list taken from the database's serializableQueries instance, so live lookups re-run
 * after a change.
 */
package app.card.db;

import app.card.data.model.SerializableDb;
import app.card.data.model.SerializableQueries;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SerializableQueriesImpl extends TransacterImpl implements SerializableQueries {
  public final AppDatabase database;

  public final SqlDriver driver;

  /**
   * Listeners of selectJsonData queries; it is the only list the writes notify.
   */
  public final List<Query<?>> listeners;

  public SerializableQueriesImpl(final AppDatabase database, SqlDriver driver) {
    super(driver);
    this.database = database;
    this.driver = driver;
    this.listeners = new CopyOnWriteArrayList<Query<?>>();
  }

  @Override
  public Query<String> selectJsonData(final String key) {
    // Builds a query without running SQL. On execution the key is bound and JsonStringMapper reads
    // the single returned column.
    return new SelectJsonDataQuery<String>(key, JsonStringMapper.INSTANCE);
  }

  @Override
  public void deleteAll() {
    // The statement has no placeholders, so the binder is null; all keys are removed and every
    // lookup query is then notified.
    driver.execute(647680695, "DELETE FROM SerializableDb", 0, null);
    notifyQueries(647680695, new Function0<List<Query<?>>>() {
        @Override
        public List<Query<?>> invoke() {
          return database.serializableQueries.listeners;
        }
      }
);
  }

  @Override
  public void insert(final SerializableDb serializableDb) {
    // In SQLite, REPLACE deletes a row that conflicts on a unique or primary key and inserts the
    // new one, so a repeated key overwrites rather than fails.
    driver.execute(-218420811, "REPLACE INTO SerializableDb VALUES (?, ?)", 2, new BindSerializableDb(serializableDb));
    notifyQueries(-218420811, new Function0<List<Query<?>>>() {
        @Override
        public List<Query<?>> invoke() {
          return database.serializableQueries.listeners;
        }
      }
);
  }

  /**
   * Lookup of one key's JSON; it registers in listeners so inserts and deletes notify it.
   */
  public final class SelectJsonDataQuery<T extends Object> extends Query<T> {
    public final String key;

    public SelectJsonDataQuery(final String key, final Function1<? super SqlCursor, ? extends T> mapper) {
      super(SerializableQueriesImpl.this.listeners, mapper);
      this.key = key;
    }

    @Override
    public SqlCursor execute() {
      // The cursor has no rows when the key is absent; otherwise it holds the jsonData column of
      // the matching row.
      return driver.executeQuery(1396920237, "SELECT jsonData FROM SerializableDb WHERE key = ?", 1, new Function1<SqlPreparedStatement, Unit>() {
          @Override
          public Unit invoke(SqlPreparedStatement statement) {
            statement.bindString(1, key);
            return Unit.INSTANCE;
          }
        }
);
    }

    @Override
    public String toString() {
      // Fixed label naming the source file and the query.
      return "Serializable.sq:selectJsonData";
    }
  }
}
