/*
 * Runs the SQL for the DeckListDb table through a SqlDriver and keeps live queries on that table
 * current. Reads build Query objects tied to one of two listener lists: selectAll uses listeners
 * and the per-id existence check uses existsListeners. Each write runs its statement and then
 * calls notifyQueries with both lists joined, so any insert, delete or update notifies every
 * registered read on this table. The deckIds set is kept in one string column and passes through
 * the adapter that AppDatabase holds, both when it is written and when it is read.
 */
package app.card.db;

import app.db.model.DeckListDb;
import app.db.model.DeckListQueries;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import com.squareup.sqldelight.QueryKt;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeckListQueriesImpl extends TransacterImpl implements DeckListQueries {
  public final AppDatabase database;

  public final SqlDriver driver;

  /**
   * Listener list for selectAll queries. As a CopyOnWriteArrayList, copying it during notification
   * sees a fixed snapshot even while queries are added or removed.
   */
  public final List<Query<?>> listeners;

  /**
   * Listener list that each ExistsQuery passes to its superclass; writes notify it together with
   * listeners.
   */
  public final List<Query<?>> existsListeners;

  public DeckListQueriesImpl(AppDatabase database, SqlDriver driver) {
    super(driver);
    this.database = database;
    this.driver = driver;
    this.listeners = new CopyOnWriteArrayList();
    this.existsListeners = new CopyOnWriteArrayList();
  }

  @Override
  public Query<DeckListDb> selectAll() {
    // Each call builds a new Query over the same listeners list. Rows are read by
    // DeckListRowAdapter, which hands the decoded columns to DeckListRowMapper to build each
    // DeckListDb.
    return QueryKt.Query(-1414333506, listeners, driver, "DeckList.sq", "selectAll", "SELECT * FROM DeckListDb", new DeckListRowAdapter(
          this, DeckListRowMapper.INSTANCE));
  }

  @Override
  public void insertDeckList(final DeckListDb deckListDb) {
    // The four placeholders follow the table's column order (id, name, color, encoded deckIds),
    // and the count 4 must match the binds below.
    driver.execute(-1289026400, "INSERT INTO DeckListDb VALUES (?, ?, ?, ?)", 4, new Function1<SqlPreparedStatement, Unit>() {
      @Override
      public Unit invoke(SqlPreparedStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        statement.bindLong(1, deckListDb.deckListId);
        statement.bindString(2, deckListDb.name);
        statement.bindLong(3, (long) deckListDb.color);
        // The deck id set is encoded to one string by the database's adapter. DeckListRowAdapter
        // decodes it with the same adapter, so the two must stay in step.
        statement.bindString(4, database.deckListDbAdapter.deckIdsAdapter.encode(deckListDb.deckIds));
        return Unit.INSTANCE;
      }
    });
    // Notification comes only after execute returns; if execute throws, no query is notified. The
    // supplier reads the lists through database.deckListQueries, so the instance held by the
    // database is the one notified.
    notifyQueries(-1289026400, new Function0<List<Query<?>>>() {
      @Override
      public List<Query<?>> invoke() {
        DeckListQueriesImpl deckListQueries = database.deckListQueries;
        return CollectionsKt.plus(deckListQueries.listeners, deckListQueries.existsListeners);
      }
    });
  }

  @Override
  public Query<Boolean> selectExistsById(long id) {
    // Returns a query that has not run yet. The SELECT runs only when its execute is called, and
    // later writes notify it through existsListeners.
    return new ExistsQuery<>(id, ExistsMapper.INSTANCE);
  }

  @Override
  public void deleteById(final long id) {
    // Deleting an id that has no row changes nothing, yet every registered query is still
    // notified.
    driver.execute(-1440692334, "DELETE FROM DeckListDb WHERE id = ?", 1, new IdBinder(id));
    notifyQueries(-1440692334, new Function0<List<Query<?>>>() {
      @Override
      public List<Query<?>> invoke() {
        DeckListQueriesImpl deckListQueries = database.deckListQueries;
        return CollectionsKt.plus(deckListQueries.listeners, deckListQueries.existsListeners);
      }
    });
  }

  @Override
  public void updateName(final String name, final long id) {
    // A null name throws here before any SQL runs, so nothing is written or notified.
    Intrinsics.checkNotNullParameter(name, "name");
    driver.execute(465736027, "UPDATE DeckListDb SET name = ? WHERE id = ?", 2, new NameBinder(name, id));
    notifyQueries(465736027, new Function0<List<Query<?>>>() {
      @Override
      public List<Query<?>> invoke() {
        DeckListQueriesImpl deckListQueries = database.deckListQueries;
        return CollectionsKt.plus(deckListQueries.listeners, deckListQueries.existsListeners);
      }
    });
  }

  @Override
  public void updateColor(final int color, final long id) {
    // ColorBinder binds color first and id second, which matches the SET-then-WHERE placeholder
    // order.
    driver.execute(1543172755, "UPDATE DeckListDb SET color = ? WHERE id = ?", 2, new ColorBinder(color, id));
    notifyQueries(1543172755, new Function0<List<Query<?>>>() {
      @Override
      public List<Query<?>> invoke() {
        DeckListQueriesImpl deckListQueries = database.deckListQueries;
        return CollectionsKt.plus(deckListQueries.listeners, deckListQueries.existsListeners);
      }
    });
  }

  @Override
  public void updateDeckIds(final Set<Long> deckIds, final long id) {
    // A null set throws here before the statement runs.
    Intrinsics.checkNotNullParameter(deckIds, "deckIds");
    driver.execute(1818045567, "UPDATE DeckListDb SET deckIds = ? WHERE id = ?", 2, new Function1<SqlPreparedStatement, Unit>() {
      @Override
      public Unit invoke(SqlPreparedStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        // The whole set is re-encoded and replaces the stored column; nothing is merged with the
        // old value.
        statement.bindString(1, database.deckListDbAdapter.deckIdsAdapter.encode(deckIds));
        statement.bindLong(2, id);
        return Unit.INSTANCE;
      }
    });
    notifyQueries(1818045567, new Function0<List<Query<?>>>() {
      @Override
      public List<Query<?>> invoke() {
        DeckListQueriesImpl deckListQueries = database.deckListQueries;
        return CollectionsKt.plus(deckListQueries.listeners, deckListQueries.existsListeners);
      }
    });
  }

  /**
   * Existence check for one id. The id is captured when the query is built and bound again each
   * time execute runs, so a run after a notification sees the current table.
   */
  public final class ExistsQuery<T extends Object> extends Query<T> {
    public final long id;

    public ExistsQuery(long id, Function1<? super SqlCursor, ? extends T> mapper) {
      // Passing existsListeners makes this query one of those that every write in this class
      // notifies.
      super(existsListeners, mapper);
      this.id = id;
    }

    @Override
    public SqlCursor execute() {
      // EXISTS yields one row with a single column, which the mapper given to the constructor
      // turns into T.
      return driver.executeQuery(-1394592189, "SELECT EXISTS (SELECT * FROM DeckListDb WHERE id = ?)", 1, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(SqlPreparedStatement statement) {
          Intrinsics.checkNotNullParameter(statement, "$receiver");
          statement.bindLong(1, id);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public String toString() {
      // A fixed label that does not include the id, so all existence queries print alike.
      return "DeckList.sq:exists";
    }
  }
}
