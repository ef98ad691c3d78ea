/*
 * Runs the tip-state table's SQL through the driver: updateTipState writes one row and selectAll
 * reads every row back through a caller-supplied mapper. Queries built by selectAll share the
 * selectAll listener list. Each write calls notifyQueries on that list so those queries can re-run
 * and see the new values. Stored lastShowedAt numbers pass through the database adapter in both
 * directions.
 */
package app.card.db;

import app.db.TipStateQueries;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.QueryKt;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function3;
import u.b.a.d;

public final class TipStateQueriesImpl extends TransacterImpl implements TipStateQueries {
  public final AppDatabase database;
  public final SqlDriver driver;
  public final List<Query<?>> selectAll;

  public TipStateQueriesImpl(AppDatabase database, SqlDriver driver) {
    super(driver);
    this.database = database;
    this.driver = driver;
    this.selectAll = new CopyOnWriteArrayList<>();
  }

  @Override
  public void updateTipState(boolean needToShow, d lastShowedAt, long id) {
    // The UPDATE runs first to change an existing row. The INSERT OR IGNORE that follows adds the
    // row when none matched, and it is skipped on a constraint conflict.
    driver.execute(-655437706, "UPDATE TipStateDb\n  SET needToShow = ?, lastShowedAt = ?\n  WHERE id = ?", 3,
        new TipStateBinder(0, id, this, lastShowedAt, needToShow));
    driver.execute(-655437705, "INSERT OR IGNORE INTO TipStateDb (id, needToShow, lastShowedAt)\n  VALUES (?, ?, ?)", 3,
        new TipStateBinder(1, id, this, lastShowedAt, needToShow));
    notifyQueries(1223897605, () -> database.tipStateQueries.selectAll);
  }

  @Override
  public <T> Query<T> selectAll(Function3<? super Long, ? super Boolean, ? super d, ? extends T> mapper) {
    return QueryKt.Query(848693871, selectAll, driver, "TipState.sq", "selectAll", "SELECT * FROM TipStateDb", cursor -> {
      Long id = cursor.getLong(0);
      // True only when the stored value is exactly 1, matching the 1/0 that the binder writes.
      Boolean needToShow = cursor.getLong(1).longValue() == 1L;
      Long lastShowedAt = cursor.getLong(2);
      return mapper.invoke(
          id,
          needToShow,
          lastShowedAt != null
              ? database.tipStateDbAdapter.lastShowedAtAdapter.decode(lastShowedAt)
              : null
      );
    });
  }
}
