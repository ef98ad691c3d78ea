/*
 * Runs the SQL for the GradingDb table through a SqlDriver and keeps live queries informed of
 * writes. The read methods return Query objects that register in one of two listener lists. Each
 * write runs its statement under an identifier, then calls notifyQueries with the same identifier
 * and a supplier that joins both lists, so registered selectAll and exists queries are told to
 * rerun. Answer columns are encoded to strings by the database's gradingDbAdapter on write and
 * decoded again by GradingMapper on read.
 */
package app.card.db;

import app.db.model.GradingDb;
import app.db.model.GradingQueries;
import app.domain.grading.CorrectAnswer;
import app.domain.grading.WrongAnswer;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.QueryKt;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class GradingQueriesImpl extends TransacterImpl implements GradingQueries {
    /**
     * Supplies the column adapters, and inside the notification suppliers the gradingQueries
     * instance whose listener lists are gathered.
     */
    public final AppDatabase database;
    public final SqlDriver driver;
    /**
     * Listener lists handed to each Query. Copy-on-write lists let a query add or remove itself
     * while a list is being iterated, without a ConcurrentModificationException.
     */
    public final List<Query<?>> selectAllQueries;
    public final List<Query<?>> existsQueries;

    /**
     * Query that reports whether a row with the given id exists. It registers in existsQueries, so
     * every write to the table makes it rerun.
     */
    public final class ExistsQuery<T> extends Query<T> {
        public final long id;

        public ExistsQuery(long id, kotlin.jvm.functions.Function1<? super SqlCursor, ? extends T> mapper) {
            super(GradingQueriesImpl.this.existsQueries, mapper);
            this.id = id;
        }

        @Override
        public SqlCursor execute() {
            // The single placeholder takes the id. SELECT EXISTS yields one row holding 1 or 0,
            // which IsGradingExists maps to a Boolean.
            return driver.executeQuery(471419532, "SELECT EXISTS (SELECT * FROM GradingDb WHERE id = ?)", 1, statement -> {
                statement.bindLong(1, id);
                return Unit.INSTANCE;
            });
        }

        @Override
        public String toString() {
            return "Grading.sq:exists";
        }
    }

    public GradingQueriesImpl(AppDatabase appDatabase, SqlDriver driver) {
        super(driver);
        this.database = appDatabase;
        this.driver = driver;
        this.selectAllQueries = new CopyOnWriteArrayList<>();
        this.existsQueries = new CopyOnWriteArrayList<>();
    }

    @Override
    public Query<GradingDb> selectAll() {
        // Builds a query with no parameters that registers in selectAllQueries and turns each row
        // into a GradingDb through GradingMapper and GradingRowMapper.
        return QueryKt.Query(-820865323, this.selectAllQueries, this.driver, "Grading.sq", "selectAll", "SELECT * FROM GradingDb", new GradingMapper<>(this, GradingRowMapper.INSTANCE));
    }

    @Override
    public Query<Boolean> selectExistsById(long id) {
        // A new ExistsQuery is created on every call, and it keeps the id for each later
        // execution.
        return new ExistsQuery<>(id, IsGradingExists.INSTANCE);
    }

    @Override
    public void updateOnFirstWrongAnswer(WrongAnswer wrongAnswer, long id) {
        // The count 2 matches the two placeholders. The answer is encoded with the same adapter
        // GradingMapper uses to decode column 2.
        this.driver.execute(718454227, "UPDATE GradingDb SET onFirstWrongAnswer = ? WHERE id = ?", 2, statement -> {
            statement.bindString(1, database.gradingDbAdapter.onFirstWrongAnswerAdapter.encode(wrongAnswer));
            statement.bindLong(2, id);
            return Unit.INSTANCE;
        });
        // Notification comes after the write so listeners reread the changed data. The supplier
        // joins both lists, so exists queries are notified as well, even though only one column
        // changed.
        notifyQueries(718454227, () -> {
            GradingQueriesImpl gradingQueries = database.gradingQueries;
            return CollectionsKt.plus(gradingQueries.selectAllQueries, gradingQueries.existsQueries);
        });
    }

    @Override
    public void updateOnFirstCorrectAnswer(CorrectAnswer correctAnswer, long id) {
        this.driver.execute(580310224, "UPDATE GradingDb SET onFirstCorrectAnswer = ? WHERE id = ?", 2, statement -> {
            statement.bindString(1, database.gradingDbAdapter.onFirstCorrectAnswerAdapter.encode(correctAnswer));
            statement.bindLong(2, id);
            return Unit.INSTANCE;
        });
        notifyQueries(580310224, () -> {
            GradingQueriesImpl gradingQueries = database.gradingQueries;
            return CollectionsKt.plus(gradingQueries.selectAllQueries, gradingQueries.existsQueries);
        });
    }

    @Override
    public void updateOnRepeatedCorrectAnswer(CorrectAnswer correctAnswer, long id) {
        this.driver.execute(-1354549354, "UPDATE GradingDb SET onRepeatedCorrectAnswer = ? WHERE id = ?", 2, statement -> {
            statement.bindString(1, database.gradingDbAdapter.onRepeatedCorrectAnswerAdapter.encode(correctAnswer));
            statement.bindLong(2, id);
            return Unit.INSTANCE;
        });
        notifyQueries(-1354549354, () -> {
            GradingQueriesImpl gradingQueries = database.gradingQueries;
            return CollectionsKt.plus(gradingQueries.selectAllQueries, gradingQueries.existsQueries);
        });
    }

    @Override
    public void updateOnRepeatedWrongAnswer(WrongAnswer wrongAnswer, long id) {
        this.driver.execute(1654987289, "UPDATE GradingDb SET onRepeatedWrongAnswer = ? WHERE id = ?", 2, statement -> {
            statement.bindString(1, database.gradingDbAdapter.onRepeatedWrongAnswerAdapter.encode(wrongAnswer));
            statement.bindLong(2, id);
            return Unit.INSTANCE;
        });
        notifyQueries(1654987289, () -> {
            GradingQueriesImpl gradingQueries = database.gradingQueries;
            return CollectionsKt.plus(gradingQueries.selectAllQueries, gradingQueries.existsQueries);
        });
    }

    @Override
    public void updateAskAgain(boolean askAgain, long id) {
        // SetAskAgain binds the flag as 1 or 0 first and the id second, in the order of the two
        // placeholders.
        this.driver.execute(-1643555200, "UPDATE GradingDb SET askAgain = ? WHERE id = ?", 2, new SetAskAgain(askAgain, id));
        notifyQueries(-1643555200, () -> {
            GradingQueriesImpl gradingQueries = database.gradingQueries;
            return CollectionsKt.plus(gradingQueries.selectAllQueries, gradingQueries.existsQueries);
        });
    }

    @Override
    public void insertGrading(GradingDb gradingDb) {
        // The six values bind in table column order, which must stay the same as the order in
        // which GradingMapper reads them. askAgain is written as 1L or 0L.
        this.driver.execute(576985321, "INSERT INTO GradingDb VALUES (?, ?, ?, ?, ?, ?)", 6, statement -> {
            statement.bindLong(1, gradingDb.gradingId);
            statement.bindString(2, database.gradingDbAdapter.onFirstCorrectAnswerAdapter.encode(gradingDb.onFirstCorrectAnswer));
            statement.bindString(3, database.gradingDbAdapter.onFirstWrongAnswerAdapter.encode(gradingDb.onFirstWrongAnswer));
            statement.bindLong(4, gradingDb.askAgain ? 1L : 0L);
            statement.bindString(5, database.gradingDbAdapter.onRepeatedCorrectAnswerAdapter.encode(gradingDb.onRepeatedCorrectAnswer));
            statement.bindString(6, database.gradingDbAdapter.onRepeatedWrongAnswerAdapter.encode(gradingDb.onRepeatedWrongAnswer));
            return Unit.INSTANCE;
        });
        // An insert can change both the full listing and the exists result for the new id, so both
        // lists are notified.
        notifyQueries(576985321, () -> {
            GradingQueriesImpl gradingQueries = database.gradingQueries;
            return CollectionsKt.plus(gradingQueries.selectAllQueries, gradingQueries.existsQueries);
        });
    }
}
