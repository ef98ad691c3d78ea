/*
 * Reads and changes the SharedExercisePreferenceDb table, with each row mapped to its exercise
 * preference id. selectAll queries use the single listeners list. insert and delete each run their
 * statement and then notify that list alone. Queries registered on the deck or deck list tables
 * are therefore not told of these changes, and this class has no existence query or second list.
 */
package app.card.db;

import app.db.model.SharedExercisePreferenceQueries;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.QueryKt;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function0;

public final class SharedExercisePreferenceQueriesImpl extends TransacterImpl implements SharedExercisePreferenceQueries {
  public final AppDatabase database;

  public final SqlDriver driver;

  public final List<Query<?>> listeners;

  public SharedExercisePreferenceQueriesImpl(AppDatabase database, SqlDriver driver) {
    super(driver);
    this.database = database;
    this.driver = driver;
    this.listeners = new CopyOnWriteArrayList();
  }

  @Override
  public Query<Long> selectAll() {
    // PreferenceIdMapper reads only column 0 of the SELECT * result.
    return QueryKt.Query(387946029, listeners, driver, "SharedExercisePreference.sq", "selectAll", "SELECT * FROM SharedExercisePreferenceDb", PreferenceIdMapper.INSTANCE);
  }

  @Override
  public void delete(final long exercisePreferenceId) {
    // Deleting an id that has no row still notifies the listeners.
    driver.execute(-985343101, "DELETE FROM SharedExercisePreferenceDb WHERE exercisePreferenceId = ?", 1, new PreferenceIdBinder(exercisePreferenceId));
    notifyQueries(-985343101, new Function0<List<Query<?>>>() {
      @Override
      public List<Query<?>> invoke() {
        return database.sharedExercisePreferenceQueries.listeners;
      }
    });
  }

  @Override
  public void insert(final Long exercisePreferenceId) {
    driver.execute(-833677167, "INSERT INTO SharedExercisePreferenceDb(exercisePreferenceId) VALUES (?)", 1, new PreferenceIdInsertBinder(exercisePreferenceId));
    // The list is read through database.sharedExercisePreferenceQueries, so the instance
    // AppDatabase holds is the one notified.
    notifyQueries(-833677167, new Function0<List<Query<?>>>() {
      @Override
      public List<Query<?>> invoke() {
        return database.sharedExercisePreferenceQueries.listeners;
      }
    });
  }
}
