/*
 * Runs the SQL for the IntervalDb table over a SqlDriver. The read methods return Query objects
 * that register in selectAllQueries or existsQueries. Each delete, update or insert runs its
 * statement and then calls notifyQueries with the same identifier, so the queries in both lists
 * rerun. The DateTimeSpan value column is encoded to a string by intervalDbAdapter on write and
 * decoded by IntervalMapper on read.
 */
package app.card.db;

import app.db.model.IntervalDb;
import app.db.model.IntervalQueries;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.QueryKt;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.soywiz.klock.DateTimeSpan;

public final class IntervalQueriesImpl extends TransacterImpl implements IntervalQueries {
    public final AppDatabase database;
    public final SqlDriver driver;
    /**
     * Listener lists for the two kinds of read query. Copy-on-write lists let a query register or
     * unregister while a list is being iterated.
     */
    public final List<Query<?>> selectAllQueries;
    public final List<Query<?>> existsQueries;

    public final class ExistsQuery<T> extends Query<T> {
        public final long id;

        public ExistsQuery(long id, kotlin.jvm.functions.Function1<? super SqlCursor, ? extends T> mapper) {
            super(IntervalQueriesImpl.this.existsQueries, mapper);
            this.id = id;
        }

        @Override
        public SqlCursor execute() {
            // The single placeholder takes the id. The EXISTS result is 1 or 0, which
            // IsIntervalExists maps to a Boolean.
            return driver.executeQuery(-1423066975, "SELECT EXISTS (SELECT * FROM IntervalDb WHERE id = ?)", 1, statement -> {
                statement.bindLong(1, id);
                return Unit.INSTANCE;
            });
        }

        @Override
        public String toString() {
            return "Interval.sq:exists";
        }
    }

    public IntervalQueriesImpl(AppDatabase appDatabase, SqlDriver driver) {
        super(driver);
        this.database = appDatabase;
        this.driver = driver;
        this.selectAllQueries = new CopyOnWriteArrayList<>();
        this.existsQueries = new CopyOnWriteArrayList<>();
    }

    @Override
    public Query<IntervalDb> selectAll() {
        // Maps each four-column row through IntervalMapper and IntervalRowMapper into an
        // IntervalDb.
        return QueryKt.Query(696841376, this.selectAllQueries, this.driver, "Interval.sq", "selectAll", "SELECT * FROM IntervalDb", new IntervalMapper<>(this, IntervalRowMapper.INSTANCE));
    }

    @Override
    public Query<Boolean> selectExistsById(long id) {
        return new ExistsQuery<>(id, IsIntervalExists.INSTANCE);
    }

    @Override
    public void deleteById(long id) {
        // DeleteInterval binds the id. If no row has that id, nothing is deleted, but the
        // listeners are still notified.
        this.driver.execute(-1469167120, "DELETE FROM IntervalDb WHERE id = ?", 1, new DeleteInterval(id));
        notifyQueries(-1469167120, () -> {
            IntervalQueriesImpl intervalQueries = database.intervalQueries;
            return CollectionsKt.plus(intervalQueries.selectAllQueries, intervalQueries.existsQueries);
        });
    }

    @Override
    public void updateGrade(int grade, long id) {
        // SetGrade widens the int grade to long for the first placeholder and binds the id second.
        this.driver.execute(-1133524119, "UPDATE IntervalDb SET grade = ? WHERE id = ?", 2, new SetGrade(grade, id));
        notifyQueries(-1133524119, () -> {
            IntervalQueriesImpl intervalQueries = database.intervalQueries;
            return CollectionsKt.plus(intervalQueries.selectAllQueries, intervalQueries.existsQueries);
        });
    }

    @Override
    public void updateValue(DateTimeSpan value, long id) {
        // The span is encoded with the same adapter IntervalMapper uses to decode column 3.
        this.driver.execute(-1120166653, "UPDATE IntervalDb SET value = ? WHERE id = ?", 2, statement -> {
            statement.bindString(1, database.intervalDbAdapter.valueAdapter.encode(value));
            statement.bindLong(2, id);
            return Unit.INSTANCE;
        });
        notifyQueries(-1120166653, () -> {
            IntervalQueriesImpl intervalQueries = database.intervalQueries;
            return CollectionsKt.plus(intervalQueries.selectAllQueries, intervalQueries.existsQueries);
        });
    }

    @Override
    public void insertInterval(IntervalDb intervalDb) {
        // Values bind in the column order id, scheme id, grade, value, which must match
        // IntervalMapper's column indexes 0 to 3.
        this.driver.execute(-1317501186, "INSERT INTO IntervalDb VALUES (?, ?, ?, ?)", 4, statement -> {
            statement.bindLong(1, intervalDb.intervalId);
            statement.bindLong(2, intervalDb.intervalSchemeId);
            statement.bindLong(3, (long) intervalDb.grade);
            statement.bindString(4, database.intervalDbAdapter.valueAdapter.encode(intervalDb.value));
            return Unit.INSTANCE;
        });
        notifyQueries(-1317501186, () -> {
            IntervalQueriesImpl intervalQueries = database.intervalQueries;
            return CollectionsKt.plus(intervalQueries.selectAllQueries, intervalQueries.existsQueries);
        });
    }
}
