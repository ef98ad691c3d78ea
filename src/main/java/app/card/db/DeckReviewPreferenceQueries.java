/*
 * Runs the SQL for the DeckReviewPreferenceDb table: one read by id and three updates. A read is
 * returned as a SelectQuery built on the shared queries list, and it runs its SELECT each time it
 * executes. Each update runs its statement through the driver and then calls notifyQueries with
 * the same identifier and a supplier of that list, so the reads built here learn that the table
 * changed. Sort criterion and direction are stored as text through the database's column adapters,
 * and booleans as 1 or 0.
 */
package app.card.db;

import app.client.android.flashcards.screen.decklist.sorting.SortCriterion;
import app.db.DeckReviewPreference;
import app.db.DeckReviewPreferenceRepository;
import app.deck.model.DeckSorting;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class DeckReviewPreferenceQueries extends TransacterImpl implements DeckReviewPreferenceRepository {
    public final AppDatabase database;
    public final SqlDriver driver;
    /**
     * Reads of this table; every SelectQuery is built with this list, and every update hands it to
     * notifyQueries. A CopyOnWriteArrayList lets notification iterate over it while queries are
     * added or removed.
     */
    public final List<Query<?>> queries;

    /**
     * Read of one preference row. The id is fixed at construction and bound again on every
     * execute, so a re-run after a notification sees the row's current state.
     */
    public final class SelectQuery<T> extends Query<T> {
        public final long id;

        public SelectQuery(long id, Function1<? super SqlCursor, ? extends T> mapper) {
            super(DeckReviewPreferenceQueries.this.queries, mapper);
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
                    statement.bindLong(1, id);
                    return Unit.INSTANCE;
                }
            }

            // The single placeholder is the id; an id with no matching row yields an empty cursor.
            return driver.executeQuery(-370294856, "SELECT * FROM DeckReviewPreferenceDb WHERE id = ?", 1, new IdBinder());
        }

        @Override
        public String toString() {
            return "DeckReviewPreference.sq:select";
        }
    }

    public DeckReviewPreferenceQueries(AppDatabase database, SqlDriver driver) {
        super(driver);
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(driver, "driver");
        this.database = database;
        this.driver = driver;
        this.queries = new CopyOnWriteArrayList();
    }

    @Override
    public Query<DeckReviewPreference> selectById(long id) {
        // The cursor mapper decodes the columns and then calls this creator to build the object.
        DeckReviewPreferenceCreator mapper = DeckReviewPreferenceCreator.INSTANCE;
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        return new SelectQuery<>(id, new DeckReviewPreferenceCursorMapper(this, mapper));
    }

    @Override
    public void setDeckListId(Long deckListId, long id) {
        // Placeholder 1 gets deckListId, which may be null, and placeholder 2 the row id. An id
        // with no row changes nothing, but notifyQueries below still runs.
        this.driver.execute(-1645818425, "UPDATE DeckReviewPreferenceDb SET deckListId = ? WHERE id = ?", 2, new DeckListIdBinder(deckListId, id));
        final class DeckListIdRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public DeckListIdRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                // The list is read through the database's deckReviewPreferenceQueries field at
                // notification time, not through this.queries.
                return database.deckReviewPreferenceQueries.queries;
            }
        }

        notifyQueries(-1645818425, new DeckListIdRefresh());
    }

    @Override
    public void setDeckSorting(SortCriterion deckSortingCriterion, DeckSorting.Direction deckSortingDirection, boolean newDecksFirst, long id) {
        // Both are checked before the statement runs, so a null argument throws without touching
        // the table.
        Intrinsics.checkNotNullParameter(deckSortingCriterion, "deckSortingCriterion");
        Intrinsics.checkNotNullParameter(deckSortingDirection, "deckSortingDirection");
        final class DeckSortingBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
            public DeckSortingBinder() {
                super(1);
            }

            @Override
            public Unit invoke(SqlPreparedStatement statement) {
                Intrinsics.checkNotNullParameter(statement, "$receiver");
                // Encoding uses the same adapters the cursor mapper decodes with, so each
                // adapter's encode and decode must be inverses for a stored value to read back
                // equal.
                statement.bindString(1, database.deckReviewPreferenceAdapter.deckSortingCriterionAdapter.encode(deckSortingCriterion));
                statement.bindString(2, database.deckReviewPreferenceAdapter.deckSortingDirectionAdapter.encode(deckSortingDirection));
                // Example: newDecksFirst true binds 1, which the cursor mapper reads back as true.
                statement.bindLong(3, newDecksFirst ? 1L : 0L);
                statement.bindLong(4, id);
                return Unit.INSTANCE;
            }
        }

        // The three sort fields change together in one statement;
        // displayOnlyDecksAvailableForExercise and deckListId are left as they are.
        this.driver.execute(-1687289898, "UPDATE DeckReviewPreferenceDb\nSET deckSortingCriterion = ?,\n    deckSortingDirection = ?,\n    newDecksFirst = ?\nWHERE id = ?", 4, new DeckSortingBinder());
        final class DeckSortingRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public DeckSortingRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                return database.deckReviewPreferenceQueries.queries;
            }
        }

        notifyQueries(-1687289898, new DeckSortingRefresh());
    }

    @Override
    public void setDisplayOnlyDecksAvailableForExercise(boolean displayOnly, long id) {
        // DisplayOnlyBinder stores the flag as 1 or 0 at placeholder 1 and the id at placeholder
        // 2.
        this.driver.execute(1864924281, "UPDATE DeckReviewPreferenceDb SET displayOnlyDecksAvailableForExercise = ? WHERE id = ?", 2, new DisplayOnlyBinder(displayOnly, id));
        final class DisplayOnlyRefresh extends Lambda<List<? extends Query<?>>> implements Function0<List<? extends Query<?>>> {
            public DisplayOnlyRefresh() {
                super(0);
            }

            @Override
            public List<? extends Query<?>> invoke() {
                return database.deckReviewPreferenceQueries.queries;
            }
        }

        notifyQueries(1864924281, new DisplayOnlyRefresh());
    }
}
