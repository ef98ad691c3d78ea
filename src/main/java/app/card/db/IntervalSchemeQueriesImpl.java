/*
 * Runs the SQL for the single-column IntervalSchemeDb table: selectAll returns the ids and
 * selectExistsById checks one id. After each of the two writes, notifyQueries is called on both
 * listener lists so that registered queries rerun.
 */
package app.card.db;

import app.db.model.IntervalSchemeDb;
import app.db.model.IntervalSchemeQueries;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.QueryKt;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class IntervalSchemeQueriesImpl extends TransacterImpl implements IntervalSchemeQueries {
    public final AppDatabase database;
    public final SqlDriver driver;
    public final List<Query<?>> selectAllQueries;
    public final List<Query<?>> existsQueries;

    public final class ExistsQuery<T> extends Query<T> {
        public final long id;

        public ExistsQuery(long id, kotlin.jvm.functions.Function1<? super SqlCursor, ? extends T> mapper) {
            super(IntervalSchemeQueriesImpl.this.existsQueries, mapper);
            this.id = id;
        }

        @Override
        public SqlCursor execute() {
            // EXISTS yields 1 or 0, which IsIntervalSchemeExists maps to a Boolean.
            return driver.executeQuery(1212775142, "SELECT EXISTS (SELECT * FROM IntervalSchemeDb WHERE id = ?)", 1, statement -> {
                statement.bindLong(1, id);
                return Unit.INSTANCE;
            });
        }

        @Override
        public String toString() {
            return "IntervalScheme.sq:exists";
        }
    }

    public IntervalSchemeQueriesImpl(AppDatabase appDatabase, SqlDriver driver) {
        super(driver);
        this.database = appDatabase;
        this.driver = driver;
        this.selectAllQueries = new CopyOnWriteArrayList<>();
        this.existsQueries = new CopyOnWriteArrayList<>();
    }

    @Override
    public Query<Long> selectAll() {
        // The table has only the id column, so SELECT * with IntervalSchemeIdMapper gives a Query
        // of Long ids.
        return QueryKt.Query(182276155, this.selectAllQueries, this.driver, "IntervalScheme.sq", "selectAll", "SELECT * FROM IntervalSchemeDb", IntervalSchemeIdMapper.INSTANCE);
    }

    @Override
    public Query<Boolean> selectExistsById(long id) {
        return new ExistsQuery<>(id, IsIntervalSchemeExists.INSTANCE);
    }

    @Override
    public void deleteUnused() {
        // Deletes every scheme whose id no ExercisePreferenceDb row references. For example, with
        // schemes 1, 2 and 3 and preferences pointing only to 2, rows 1 and 3 are removed. Under
        // SQL NOT IN rules, a NULL intervalSchemeId in that table makes the condition match
        // nothing. The statement has no parameters, hence a count of 0 and no binder.
        this.driver.execute(-875806101, "DELETE FROM IntervalSchemeDb\nWHERE id NOT IN (SELECT intervalSchemeId FROM ExercisePreferenceDb)", 0, null);
        notifyQueries(-875806101, () -> {
            IntervalSchemeQueriesImpl intervalSchemeQueries = database.intervalSchemeQueries;
            return CollectionsKt.plus(intervalSchemeQueries.selectAllQueries, intervalSchemeQueries.existsQueries);
        });
    }

    @Override
    public void insertIntervalScheme(IntervalSchemeDb intervalSchemeDb) {
        // InsertIntervalScheme binds the id as the row's only value.
        this.driver.execute(1318340931, "INSERT INTO IntervalSchemeDb VALUES (?)", 1, new InsertIntervalScheme(intervalSchemeDb));
        notifyQueries(1318340931, () -> {
            IntervalSchemeQueriesImpl intervalSchemeQueries = database.intervalSchemeQueries;
            return CollectionsKt.plus(intervalSchemeQueries.selectAllQueries, intervalSchemeQueries.existsQueries);
        });
    }
}
