/*
 * Runs the SQL for the ExercisePreferenceDb table: a list of all rows, an existence check by id,
 * one insert, a cleanup delete and ten single-column updates. Two query lists are kept: selectAll
 * is built with queries and each ExistsQuery with exerciseQueries. Every write runs its statement
 * through the driver and then calls notifyQueries with the same identifier and a supplier
 * returning both lists joined, so reads of either kind learn that the table changed. cardInversion
 * and testingMethod go through the database's column adapters as text, and booleans are stored as
 * 1 or 0.
 */
package app.card.db;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.db.model.ExercisePreferenceDb;
import app.cards.CardInversion;
import app.cards.TestingMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import com.squareup.sqldelight.QueryKt;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.db.SqlPreparedStatement;

/**
 * The class shares its simple name with the app.db.model interface it implements, hence the
 * qualified name in the implements clause.
 */
public final class ExercisePreferenceQueries extends TransacterImpl implements app.db.model.ExercisePreferenceQueries {
    public final AppDatabase database;
    public final SqlDriver driver;
    /**
     * Every ExistsQuery is built with this list, kept apart from queries so each kind of read has
     * its own list; writes still notify both.
     */
    public final List<Query<?>> exerciseQueries;
    /**
     * Passed to QueryKt.Query in selectAll and joined with exerciseQueries in every notification.
     */
    public final List<Query<?>> queries;

    /**
     * Existence check for one id. The id is bound again on every execute, so a re-run after a
     * write reflects inserts and deletes.
     */
    public final class ExistsQuery<T> extends Query<T> {
        public final long id;

        public ExistsQuery(long id, Function1<? super SqlCursor, ? extends T> mapper) {
            super(ExercisePreferenceQueries.this.exerciseQueries, mapper);
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            this.id = id;
        }

        @Override
        public SqlCursor execute() {
            final class IdBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
                public IdBinder() {
                    super(1);
                }

                @Override
                public Unit invoke(SqlPreparedStatement statement) {
                    Intrinsics.checkNotNullParameter(statement, "$receiver");
                    // Binds the id held by the enclosing ExistsQuery to the single placeholder.
                    statement.bindLong(1, id);
                    return Unit.INSTANCE;
                }
            }

            // SELECT EXISTS returns exactly one row holding 1 if a row with that id exists and 0
            // otherwise; for example, 1 for an inserted id and 0 after deleteUnused has removed
            // it.
            return driver.executeQuery(-1210943313, "SELECT EXISTS (SELECT * FROM ExercisePreferenceDb WHERE id = ?)", 1, new IdBinder());
        }

        @Override
        public String toString() {
            return "ExercisePreference.sq:exists";
        }
    }

    public ExercisePreferenceQueries(AppDatabase database, SqlDriver driver) {
        super(driver);
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(driver, "driver");
        this.database = database;
        this.driver = driver;
        this.queries = new CopyOnWriteArrayList();
        this.exerciseQueries = new CopyOnWriteArrayList();
    }

    @Override
    public void deleteUnused() {
        // Deletes every row whose id appears neither as
        // SharedExercisePreferenceDb.exercisePreferenceId nor as DeckDb.exercisePreferenceId. For
        // example, a row referenced only by a deck survives, while one referenced by nothing is
        // removed. The statement has no placeholders, so the parameter count is 0 and no binder is
        // passed.
        this.driver.execute(-2035808908, "DELETE FROM ExercisePreferenceDb\nWHERE id NOT IN (SELECT exercisePreferenceId FROM SharedExercisePreferenceDb)\n  AND id NOT IN (SELECT exercisePreferenceId FROM DeckDb)", 0, null);
        final class DeleteUnusedRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public DeleteUnusedRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                ExercisePreferenceQueries exercisePreferenceQueries = database.exercisePreferenceQueries;
                // Joins both lists into one, so a single call reaches the selectAll query and the
                // exists queries alike; every write below builds the same combination.
                return CollectionsKt.plus(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        notifyQueries(-2035808908, new DeleteUnusedRefresh());
    }

    @Override
    public void insertExercisePreference(ExercisePreferenceDb exercisePreference) {
        // A null preference throws before any binding.
        Intrinsics.checkNotNullParameter(exercisePreference, "ExercisePreferenceDb");
        final class ExercisePreferenceBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
            public ExercisePreferenceBinder() {
                super(1);
            }

            @Override
            public Unit invoke(SqlPreparedStatement statement) {
                Intrinsics.checkNotNullParameter(statement, "$receiver");
                // The eleven bindings follow the table's column order because the INSERT names no
                // columns. Adding or reordering a column means changing these indexes together
                // with the VALUES placeholders.
                statement.bindLong(1, exercisePreference.preferenceId);
                statement.bindString(2, exercisePreference.name);
                statement.bindLong(3, exercisePreference.randomOrder ? 1L : 0L);
                statement.bindLong(4, exercisePreference.pronunciationId);
                // cardInversion and testingMethod are stored as the text their adapters encode,
                // and reads must decode them with the same adapters.
                statement.bindString(5, database.exercisePreferenceAdapter.cardInversionAdapter.encode(exercisePreference.cardInversion));
                statement.bindLong(6, exercisePreference.isQuestionDisplayed ? 1L : 0L);
                statement.bindString(7, database.exercisePreferenceAdapter.testingMethodAdapter.encode(exercisePreference.testingMethod));
                statement.bindLong(8, exercisePreference.intervalSchemeId);
                statement.bindLong(9, exercisePreference.gradingId);
                // The int is widened to long without change; for example, 30 binds as 30.
                statement.bindLong(10, (long) exercisePreference.timeForAnswer);
                statement.bindLong(11, exercisePreference.pronunciationPlanId);
                return Unit.INSTANCE;
            }
        }

        // The first value, preferenceId, is supplied by the caller and not generated here.
        this.driver.execute(-1105377524, "INSERT INTO ExercisePreferenceDb VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 11, new ExercisePreferenceBinder());
        final class ExercisePreferenceRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public ExercisePreferenceRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                ExercisePreferenceQueries exercisePreferenceQueries = database.exercisePreferenceQueries;
                return CollectionsKt.plus(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        notifyQueries(-1105377524, new ExercisePreferenceRefresh());
    }

    @Override
    public void updateCardInversion(CardInversion cardInversion, long id) {
        // A null cardInversion throws before the statement is built.
        Intrinsics.checkNotNullParameter(cardInversion, "cardInversion");
        final class CardInversionBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
            public CardInversionBinder() {
                super(1);
            }

            @Override
            public Unit invoke(SqlPreparedStatement statement) {
                Intrinsics.checkNotNullParameter(statement, "$receiver");
                statement.bindString(1, database.exercisePreferenceAdapter.cardInversionAdapter.encode(cardInversion));
                statement.bindLong(2, id);
                return Unit.INSTANCE;
            }
        }

        // As with every update here, an id with no row changes nothing, yet notifyQueries still
        // runs afterwards.
        this.driver.execute(1733075751, "UPDATE ExercisePreferenceDb SET cardInversion = ? WHERE id = ?", 2, new CardInversionBinder());
        final class CardInversionRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public CardInversionRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                ExercisePreferenceQueries exercisePreferenceQueries = database.exercisePreferenceQueries;
                return CollectionsKt.plus(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        notifyQueries(1733075751, new CardInversionRefresh());
    }

    @Override
    public void updatePronunciationId(long pronunciationId, long id) {
        // PronunciationIdBinder binds the new value at placeholder 1 and the row id at placeholder
        // 2, the order of the SET and WHERE placeholders.
        this.driver.execute(-1944010092, "UPDATE ExercisePreferenceDb SET pronunciationId = ? WHERE id = ?", 2, new PronunciationIdBinder(pronunciationId, id));
        final class PronunciationIdRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public PronunciationIdRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                ExercisePreferenceQueries exercisePreferenceQueries = database.exercisePreferenceQueries;
                return CollectionsKt.plus(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        notifyQueries(-1944010092, new PronunciationIdRefresh());
    }

    @Override
    public void updateIntervalSchemeId(Long intervalSchemeId, long id) {
        // intervalSchemeId is boxed and may be null; it is handed to the binder unchanged.
        this.driver.execute(-1665833279, "UPDATE ExercisePreferenceDb SET intervalSchemeId = ? WHERE id = ?", 2, new IntervalSchemeIdBinder(intervalSchemeId, id));
        final class IntervalSchemeIdRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public IntervalSchemeIdRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                ExercisePreferenceQueries exercisePreferenceQueries = database.exercisePreferenceQueries;
                return CollectionsKt.plus(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        notifyQueries(-1665833279, new IntervalSchemeIdRefresh());
    }

    @Override
    public void updateName(String name, long id) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The name is checked for null before the statement runs; NameBinder supplies the two
        // parameters.
        this.driver.execute(95796679, "UPDATE ExercisePreferenceDb SET name = ? WHERE id = ?", 2, new NameBinder(name, id));
        final class NameRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public NameRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                ExercisePreferenceQueries exercisePreferenceQueries = database.exercisePreferenceQueries;
                return CollectionsKt.plus(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        notifyQueries(95796679, new NameRefresh());
    }

    @Override
    public void updateQuestionDisplayed(boolean questionDisplayed, long id) {
        // QuestionDisplayedBinder stores the flag as 1 or 0.
        this.driver.execute(-1985073963, "UPDATE ExercisePreferenceDb SET isQuestionDisplayed = ? WHERE id = ?", 2, new QuestionDisplayedBinder(questionDisplayed, id));
        final class QuestionDisplayedRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public QuestionDisplayedRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                ExercisePreferenceQueries exercisePreferenceQueries = database.exercisePreferenceQueries;
                return CollectionsKt.plus(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        notifyQueries(-1985073963, new QuestionDisplayedRefresh());
    }

    @Override
    public Query<Boolean> selectExistsById(long id) {
        // Returns a query that has not yet run; the SELECT runs only when the caller executes it,
        // and ExistsMapper.INSTANCE maps the single result row.
        return new ExistsQuery<>(id, ExistsMapper.INSTANCE);
    }

    @Override
    public void updatePronunciationPlanId(long pronunciationPlanId, long id) {
        // Same shape as updatePronunciationId, with PronunciationPlanIdBinder supplying the new
        // plan id and then the row id.
        this.driver.execute(1051049757, "UPDATE ExercisePreferenceDb SET pronunciationPlanId = ? WHERE id = ?", 2, new PronunciationPlanIdBinder(pronunciationPlanId, id));
        final class PronunciationPlanIdRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public PronunciationPlanIdRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                ExercisePreferenceQueries exercisePreferenceQueries = database.exercisePreferenceQueries;
                return CollectionsKt.plus(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        notifyQueries(1051049757, new PronunciationPlanIdRefresh());
    }

    @Override
    public void updateGradingId(long gradingId, long id) {
        // GradingIdBinder binds the grading id and then the row id.
        this.driver.execute(2088585555, "UPDATE ExercisePreferenceDb SET gradingId = ? WHERE id = ?", 2, new GradingIdBinder(gradingId, id));
        final class GradingIdRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public GradingIdRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                ExercisePreferenceQueries exercisePreferenceQueries = database.exercisePreferenceQueries;
                return CollectionsKt.plus(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        notifyQueries(2088585555, new GradingIdRefresh());
    }

    @Override
    public Query<ExercisePreferenceDb> selectAll() {
        // ExercisePreferenceCreator.INSTANCE is handed to RowMapper together with this object.
        ExercisePreferenceCreator mapper = ExercisePreferenceCreator.INSTANCE;
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // Builds a query with no parameters, registered under queries; with no WHERE clause it
        // returns every row, or none for an empty table.
        return QueryKt.Query(-2119003694, this.queries, this.driver, "ExercisePreference.sq", "selectAll", "SELECT * FROM ExercisePreferenceDb", new RowMapper(this, mapper));
    }

    @Override
    public void updateRandomOrder(boolean randomOrder, long id) {
        // RandomOrderBinder stores the flag as 1 or 0.
        this.driver.execute(1093539215, "UPDATE ExercisePreferenceDb SET randomOrder = ? WHERE id = ?", 2, new RandomOrderBinder(randomOrder, id));
        final class RandomOrderRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public RandomOrderRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                ExercisePreferenceQueries exercisePreferenceQueries = database.exercisePreferenceQueries;
                return CollectionsKt.plus(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        notifyQueries(1093539215, new RandomOrderRefresh());
    }

    @Override
    public void updateTestingMethod(TestingMethod testingMethod, long id) {
        // A null testingMethod throws before the statement is built, as with cardInversion.
        Intrinsics.checkNotNullParameter(testingMethod, "testingMethod");
        final class TestingMethodBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
            public TestingMethodBinder() {
                super(1);
            }

            @Override
            public Unit invoke(SqlPreparedStatement statement) {
                Intrinsics.checkNotNullParameter(statement, "$receiver");
                // Encoded through the same testingMethodAdapter as the insert, so both paths store
                // the same text for a given value.
                statement.bindString(1, database.exercisePreferenceAdapter.testingMethodAdapter.encode(testingMethod));
                statement.bindLong(2, id);
                return Unit.INSTANCE;
            }
        }

        this.driver.execute(2074592085, "UPDATE ExercisePreferenceDb SET testingMethod = ? WHERE id = ?", 2, new TestingMethodBinder());
        final class TestingMethodRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public TestingMethodRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                ExercisePreferenceQueries exercisePreferenceQueries = database.exercisePreferenceQueries;
                return CollectionsKt.plus(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        notifyQueries(2074592085, new TestingMethodRefresh());
    }

    @Override
    public void updateTimeForAnswer(int timeForAnswer, long id) {
        // TimeForAnswerBinder widens the int to long; no range is enforced here, so a negative
        // time is stored as given.
        this.driver.execute(557023710, "UPDATE ExercisePreferenceDb SET timeForAnswer = ? WHERE id = ?", 2, new TimeForAnswerBinder(timeForAnswer, id));
        final class TimeForAnswerRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public TimeForAnswerRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                ExercisePreferenceQueries exercisePreferenceQueries = database.exercisePreferenceQueries;
                return CollectionsKt.plus(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        notifyQueries(557023710, new TimeForAnswerRefresh());
    }
}
