/*
 * Runs reads and writes on the DeckDb table through a SqlDriver and keeps registered queries
 * current. selectAll queries use listeners and the per-id existence check uses existsListeners.
 * Each write runs its statement and then notifies both lists, so any change to a deck notifies
 * every live read on this table. Timestamp columns are written through the createdAt and
 * lastTestedAt adapters held by AppDatabase, DeckRowAdapter converts them back on read, and the
 * pinned flag is stored as 1 or 0.
 */
package app.card.db;

import app.db.model.DeckDb;
import app.db.model.DeckQueries;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import com.squareup.sqldelight.QueryKt;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeckQueriesImpl extends TransacterImpl implements DeckQueries {
  public final AppDatabase database;

  public final SqlDriver driver;

  /**
   * Listener list for selectAll queries. As a CopyOnWriteArrayList, copying it during notification
   * sees a fixed snapshot even while queries are added or removed.
   */
  public final List<Query<?>> listeners;

  /**
   * Listener list that each ExistsQuery registers with; writes notify it together with listeners.
   */
  public final List<Query<?>> existsListeners;

  public DeckQueriesImpl(AppDatabase database, SqlDriver driver) {
    super(driver);
    this.database = database;
    this.driver = driver;
    this.listeners = new CopyOnWriteArrayList();
    this.existsListeners = new CopyOnWriteArrayList();
  }

  @Override
  public Query<DeckDb> selectAll() {
    // Rows are mapped by DeckRowAdapter, which decodes the columns and hands them to
    // DeckRowMapper.
    return QueryKt.Query(2120652348, listeners, driver, "Deck.sq", "selectAll", "SELECT * FROM DeckDb", new DeckRowAdapter(this, DeckRowMapper.INSTANCE));
  }

  @Override
  public void updatePinned(final boolean isPinned, final long id) {
    // PinnedBinder stores true as 1 and false as 0, which are the values DeckRowAdapter reads
    // back.
    driver.execute(1900902580, "UPDATE DeckDb SET isPinned = ? WHERE id = ?", 2, new PinnedBinder(isPinned, id));
    notifyQueries(1900902580, new Function0<List<Query<?>>>() {
      @Override
      public List<Query<?>> invoke() {
        DeckQueriesImpl deckQueries = database.deckQueries;
        return CollectionsKt.plus(deckQueries.listeners, deckQueries.existsListeners);
      }
    });
  }

  @Override
  public void updatePreferenceId(final long exercisePreferenceId, final long id) {
    // Both values are plain longs, bound by ExercisePreferenceBinder in SET-then-WHERE order.
    driver.execute(-1655065248, "UPDATE DeckDb SET exercisePreferenceId = ? WHERE id = ?", 2, new ExercisePreferenceBinder(exercisePreferenceId, id));
    notifyQueries(-1655065248, new Function0<List<Query<?>>>() {
      @Override
      public List<Query<?>> invoke() {
        DeckQueriesImpl deckQueries = database.deckQueries;
        return CollectionsKt.plus(deckQueries.listeners, deckQueries.existsListeners);
      }
    });
  }

  @Override
  public Query<Boolean> selectExistsById(long id) {
    // The returned query has not run yet. DeckExistsMapper yields true only when the EXISTS column
    // equals 1.
    return new ExistsQuery<>(id, DeckExistsMapper.INSTANCE);
  }

  @Override
  public void deleteById(final long id) {
    // A missing id deletes nothing, yet every registered query is still notified.
    driver.execute(1996582356, "DELETE FROM DeckDb WHERE id = ?", 1, new DeckIdBinder(id));
    notifyQueries(1996582356, new Function0<List<Query<?>>>() {
      @Override
      public List<Query<?>> invoke() {
        DeckQueriesImpl deckQueries = database.deckQueries;
        return CollectionsKt.plus(deckQueries.listeners, deckQueries.existsListeners);
      }
    });
  }

  @Override
  public void updateName(final String name, final long id) {
    // A null name throws before the statement runs, so no notification is sent.
    Intrinsics.checkNotNullParameter(name, "name");
    driver.execute(-1618852195, "UPDATE DeckDb SET name = ? WHERE id = ?", 2, new DeckNameBinder(name, id));
    notifyQueries(-1618852195, new Function0<List<Query<?>>>() {
      @Override
      public List<Query<?>> invoke() {
        DeckQueriesImpl deckQueries = database.deckQueries;
        return CollectionsKt.plus(deckQueries.listeners, deckQueries.existsListeners);
      }
    });
  }

  @Override
  public void updateLastTestedAt(final u.b.a.d lastTestedAt, final long id) {
    driver.execute(-1145852020, "UPDATE DeckDb SET lastTestedAt = ? WHERE id = ?", 2, new Function1<SqlPreparedStatement, Unit>() {
      @Override
      public Unit invoke(SqlPreparedStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        // A null lastTestedAt binds SQL NULL without calling the adapter, which clears the column.
        statement.bindLong(1, (lastTestedAt != null) ? database.deckDbAdapter.lastTestedAtAdapter.encode(lastTestedAt) : null);
        statement.bindLong(2, id);
        return Unit.INSTANCE;
      }
    });
    notifyQueries(-1145852020, new Function0<List<Query<?>>>() {
      @Override
      public List<Query<?>> invoke() {
        DeckQueriesImpl deckQueries = database.deckQueries;
        return CollectionsKt.plus(deckQueries.listeners, deckQueries.existsListeners);
      }
    });
  }

  @Override
  public void insertDeck(final DeckDb deckDb) {
    // The six placeholders follow the table's column order: id, name, createdAt, lastTestedAt,
    // preference id, pinned flag.
    driver.execute(-2146719006, "INSERT INTO DeckDb VALUES (?, ?, ?, ?, ?, ?)", 6, new Function1<SqlPreparedStatement, Unit>() {
      @Override
      public Unit invoke(SqlPreparedStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        statement.bindLong(1, deckDb.deckId);
        statement.bindString(2, deckDb.name);
        // createdAt is passed to the u.b.a.d constructor and the result is encoded; on read,
        // DeckRowMapper takes the g field back out.
        statement.bindLong(3, database.deckDbAdapter.createdAtAdapter.encode(new u.b.a.d(deckDb.createdAt)));
        // lastTestedAt may be null and then binds NULL, while createdAt has no such branch.
        statement.bindLong(4, (deckDb.lastTestedAt != null) ? database.deckDbAdapter.lastTestedAtAdapter.encode(deckDb.lastTestedAt) : null);
        statement.bindLong(5, deckDb.exercisePreferenceId);
        // The boolean is stored as 1 or 0, and DeckRowAdapter treats only 1 as pinned.
        statement.bindLong(6, deckDb.isPinned ? 1L : 0L);
        return Unit.INSTANCE;
      }
    });
    notifyQueries(-2146719006, new Function0<List<Query<?>>>() {
      @Override
      public List<Query<?>> invoke() {
        DeckQueriesImpl deckQueries = database.deckQueries;
        return CollectionsKt.plus(deckQueries.listeners, deckQueries.existsListeners);
      }
    });
  }

  /**
   * Existence check for one fixed id. The id is bound again on each execute, so a run after a
   * notification reflects the current table.
   */
  public final class ExistsQuery<T extends Object> extends Query<T> {
    public final long id;

    public ExistsQuery(long id, Function1<? super SqlCursor, ? extends T> mapper) {
      // Registering with existsListeners ties this query to the notifications that every write
      // sends.
      super(existsListeners, mapper);
      this.id = id;
    }

    @Override
    public SqlCursor execute() {
      return driver.executeQuery(2042682501, "SELECT EXISTS (SELECT * FROM DeckDb WHERE id = ?)", 1, new Function1<SqlPreparedStatement, Unit>() {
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
      // A fixed label that does not include the id.
      return "Deck.sq:exists";
    }
  }
}
