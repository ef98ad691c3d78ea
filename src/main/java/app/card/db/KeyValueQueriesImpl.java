/*
 * Runs the KeyValueDb statements on the shared driver. selectAll builds a query registered with
 * listeners, and replace writes a row and then notifies those listeners. The database object
 * supplies the value adapter and, through its keyValueQueries field, the listener list to notify.
 */
package app.card.db;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.QueryKt;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyValueQueriesImpl extends TransacterImpl implements KeyValueQueries {
  public final AppDatabase database;
  public final SqlDriver driver;
  /**
   * A CopyOnWriteArrayList lets queries add or remove listeners while a notification iterates over
   * them.
   */
  public final List<Query<?>> listeners;

  public KeyValueQueriesImpl(AppDatabase database, SqlDriver driver) {
    super(driver);
    this.database = database;
    this.driver = driver;
    this.listeners = new CopyOnWriteArrayList<>();
  }

  @Override
  public <T> Query<T> selectAll(Function2<? super Long, ? super String, ? extends T> mapper) {
    return QueryKt.Query(-1029520713, listeners, driver, "KeyValue.sq", "selectAll", "SELECT * FROM KeyValueDb", new TipStateRowMapper(this, mapper));
  }

  @Override
  public void replace(long id, String value) {
    // REPLACE removes any row with the same id before inserting, so if id 22 is set twice only the
    // later value remains; CardAppearance.Setting.set relies on this.
    driver.execute(-1480932120, "REPLACE INTO KeyValueDb VALUES (?, ?)", 2, statement -> {
      statement.bindLong(1, id);
      statement.bindString(2, database.keyValueDbAdapter.valueAdapter.encode(value));
      return Unit.INSTANCE;
    });
    notifyQueries(-1480932120, () -> database.keyValueQueries.listeners);
  }
}
