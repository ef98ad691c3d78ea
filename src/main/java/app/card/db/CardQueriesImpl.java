/*
 * Implements CardQueries for the CardDb table on a SQLDelight SqlDriver. Read methods return Query
 * objects that run their SQL only when executed; they bind arguments through a binder lambda and
 * turn each row into a value with a cursor mapper. Each kind of query is tracked in one of four
 * copy-on-write lists. Write methods run one statement through driver.execute and then call
 * notifyQueries with a notifier that returns all four lists, so every tracked query of this table
 * is told to reload. The integer passed to execute and executeQuery is the statement's identifier,
 * and each write reuses that same identifier for its notification.
 */
package app.card.db;

import app.db.model.CardDb;
import app.db.model.CardQueries;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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

public final class CardQueriesImpl
        extends TransacterImpl
        implements CardQueries {
    /**
     * Supplies the lastTestedAt column adapter and, through its cardQueries field, the query lists
     * that the notifiers gather.
     */
    public final AppDatabase database;
    public final SqlDriver driver;
    /**
     * Queries created by selectAll are tracked here for change notification.
     */
    public final List<Query<?>> selectAllQueries;
    /**
     * Tracks SelectIdByDeckIdAndOrdinalQuery instances.
     */
    public final List<Query<?>> selectIdQueries;
    /**
     * SelectIsLearnedQuery instances are the ones tracked here.
     */
    public final List<Query<?>> cardListQueries;
    /**
     * Tracks ExistsQuery instances.
     */
    public final List<Query<?>> existsQueries;

    public CardQueriesImpl(AppDatabase database, SqlDriver driver) {
        super(driver);
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(driver, "driver");
        this.database = database;
        this.driver = driver;
        // Copy-on-write lists let a query be added or removed while a notification is iterating
        // over them, because iteration works on a snapshot.
        selectAllQueries = new CopyOnWriteArrayList<>();
        selectIdQueries = new CopyOnWriteArrayList<>();
        cardListQueries = new CopyOnWriteArrayList<>();
        existsQueries = new CopyOnWriteArrayList<>();
    }

    /**
     * Looks up the id of the card at a given position in a deck. deckId and ordinal are fixed at
     * creation and bound again on every execute, so a reload after a write reads the current rows.
     */
    public final class SelectIdByDeckIdAndOrdinalQuery<T> extends Query<T> {
        public final long deckId;

        public final int ordinal;

        public SelectIdByDeckIdAndOrdinalQuery(long deckId, int ordinal, Function1<? super SqlCursor, ? extends T> mapper) {
            // Java requires the super call first, so the query receives its tracking list before
            // the mapper null check runs.
            super(CardQueriesImpl.this.selectIdQueries, mapper);
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            this.deckId = deckId;
            this.ordinal = ordinal;

        }

        @Override
        public SqlCursor execute() {


            // Binds the two captured values to the placeholders in order, using 1-based positions.
            final class SelectIdBinder
                    extends Lambda
                    implements Function1 {
                public SelectIdBinder() {
                    super(1);
                }

                @Override
                public Object invoke(Object input) {
                    SqlPreparedStatement statement = (SqlPreparedStatement) input;
                    Intrinsics.checkNotNullParameter(statement, "$receiver");
                    statement.bindLong(1, deckId);
                    // ordinal is widened to long because the statement binds integers only as
                    // 64-bit values.
                    statement.bindLong(2, (long) ordinal);
                    return Unit.INSTANCE;
                }


            }
            // The 2 must match the number of placeholders. The cursor holds the id column and has
            // no row when no card sits at that position.
            return driver.executeQuery(-113770692, "SELECT id FROM CardDb WHERE deckId = ? AND ordinal = ?", 2, new SelectIdBinder());
        }

        @Override
        public String toString() {
            // Names the .sq file and the query, and is shown when the query is printed.
            return "Card.sq:selectIdByDeckIdAndOrdinal";
        }
    }

    /**
     * Asks whether a card with the given id exists and yields one boolean row.
     */
    public final class ExistsQuery<T> extends Query<T> {
        public final long id;

        public ExistsQuery(long id, Function1<? super SqlCursor, ? extends T> mapper) {
            super(CardQueriesImpl.this.existsQueries, mapper);
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            this.id = id;
        }

        @Override
        public SqlCursor execute() {


            final class ExistsBinder
                    extends Lambda
                    implements Function1 {
                public ExistsBinder() {
                    super(1);
                }

                @Override
                public Object invoke(Object input) {
                    SqlPreparedStatement statement = (SqlPreparedStatement) input;
                    Intrinsics.checkNotNullParameter(statement, "$receiver");
                    statement.bindLong(1, id);
                    return Unit.INSTANCE;
                }


            }

            // SELECT EXISTS returns exactly one row holding 0 or 1, so BooleanCursorMapper yields
            // true only when a card with that id exists.
            return driver.executeQuery(1056884268, "SELECT EXISTS (SELECT * FROM CardDb WHERE id = ?)", 1, new ExistsBinder());
        }

        @Override
        public String toString() {
            return "Card.sq:exists";
        }
    }

    /**
     * Reads the isLearned flag of one card. It is tracked in cardListQueries, so every write in
     * this class also reloads it.
     */
    public final class SelectIsLearnedQuery<T> extends Query<T> {
        public final long id;

        public SelectIsLearnedQuery(long id, Function1<? super SqlCursor, ? extends T> mapper) {
            super(CardQueriesImpl.this.cardListQueries, mapper);
            this.id = id;
        }

        @Override
        public SqlCursor execute() {
            // A plain lambda binder that does the same job as the named binder classes.
            Function1<SqlPreparedStatement, Unit> binder = statement -> {
                statement.bindLong(1, id);
                return Unit.INSTANCE;
            };
            // The binders write isLearned as 1 or 0, and BooleanCursorMapper turns it back into
            // true or false. An id with no row gives a cursor with no rows.
            return driver.executeQuery(-1514186433, "SELECT isLearned FROM CardDb WHERE id = ?", 1, binder);
        }

        @Override
        public String toString() {
            return "Card.sq:selectIsLearned";
        }
    }

    @Override
    public Query<Boolean> selectIsLearned(long cardId) {
        // Nothing runs until the caller executes the returned query.
        return new SelectIsLearnedQuery<>(cardId, BooleanCursorMapper.INSTANCE);
    }

    @Override
    public Query<CardDb> selectAll() {
        // CardMapper is handed to SelectAllMapper together with this instance, and the result
        // becomes the row mapper of the query.
        CardMapper cardMapper = CardMapper.INSTANCE;
        Intrinsics.checkNotNullParameter(cardMapper, "mapper");
        // Rows are sorted by ordinal with no deck filter, so cards from different decks that share
        // an ordinal sit next to each other.
        return QueryKt.Query(-1103104203, selectAllQueries, driver, "Card.sq", "selectAll", "SELECT * FROM CardDb ORDER BY ordinal", new SelectAllMapper(this, cardMapper));
    }

    @Override
    public void updateLearned(boolean isLearned, long id) {
        // SetIsLearnedBinder stores the flag as 1 or 0.
        this.driver.execute(-528411968, "UPDATE CardDb SET isLearned = ? WHERE id = ?", 2,
                new SetIsLearnedBinder(isLearned, id));
        // Runs after the update so that reloaded queries see the new value; the identifier matches
        // the statement's.
        notifyQueries(-528411968, new NotifyAfterSetIsLearned());
    }

    @Override
    public void insertCard(CardDb cardDb) {
        // Rejects a null card before any binding happens; the label in the message is the
        // parameter name as written.
        Intrinsics.checkNotNullParameter(cardDb, "CardDb");


        // Binds all twelve columns by position because the INSERT names no columns. The order must
        // match the table's column order and the parameter order of CardMapper.
        final class InsertCardBinder
                extends Lambda
                implements Function1 {
            public InsertCardBinder() {
                super(1);
            }

            @Override
            public Object invoke(Object input) {
                SqlPreparedStatement statement = (SqlPreparedStatement) input;
                Intrinsics.checkNotNullParameter(statement, "$receiver");
                statement.bindLong(1, cardDb.cardId);
                statement.bindLong(2, cardDb.deckId);
                statement.bindLong(3, (long) cardDb.ordinal);
                statement.bindString(4, cardDb.question);
                statement.bindString(5, cardDb.answer);
                statement.bindLong(6, (long) cardDb.lap);
                // Booleans are stored as 1 for true and 0 for false, the form BooleanCursorMapper
                // reads back.
                statement.bindLong(7, cardDb.isLearned ? 1L : 0L);
                statement.bindLong(8, (long) cardDb.grade);
                // lastTestedAt is stored through the database's column adapter; a missing value stays null
                u.b.a.d instant = cardDb.lastTestedAt;
                Long encodedLastTestedAt = null;
                if (instant != null) {
                    // The adapter's result is unboxed and then reboxed into a Long.
                    encodedLastTestedAt = database.cardDbAdapter.lastTestedAtAdapter.encode(new u.b.a.d(instant.g)).longValue();
                }
                // A null Long binds SQL NULL.
                statement.bindLong(9, encodedLastTestedAt);
                statement.bindLong(10, cardDb.favorite ? 1L : 0L);
                statement.bindString(11, cardDb.history);
                statement.bindLong(12, cardDb.isUnfamiliar ? 1L : 0L);
                return Unit.INSTANCE;
            }


        }

        // The 12 must equal the placeholder count and the number of bindings in InsertCardBinder.
        driver.execute(1162450057, "INSERT INTO CardDb VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 12,
                new InsertCardBinder());
        // The notification follows the insert, so selectAll and the other tracked queries reload
        // with the new card.
        notifyQueries(1162450057, new NotifyAfterInsert());
    }

    @Override
    public void deleteByDeckIdAndOrdinal(long deckId, int ordinal) {
        // Deletes every row that matches both deckId and ordinal. When none match, nothing is
        // removed, but the notification below still goes out.
        this.driver.execute(1010784123, "DELETE FROM CardDb WHERE deckId = ? AND ordinal = ?", 2,
                new DeleteByDeckIdAndOrdinalBinder(deckId, ordinal));
        notifyQueries(1010784123, new NotifyAfterDelete());
    }

    @Override
    public void updateUnfamiliar(boolean isUnfamiliar, long id) {
        // Stored as 1 or 0, like the other flags.
        this.driver.execute(470189601, "UPDATE CardDb SET isUnfamiliar = ? WHERE id = ?", 2,
                new SetIsUnfamiliarBinder(isUnfamiliar, id));
        notifyQueries(470189601, new NotifyAfterSetIsUnfamiliar());
    }

    @Override
    public Query<Long> selectCardId(long deckId, int ordinal) {
        // IdCursorMapper throws if the id column is NULL; a missing card gives no row rather than
        // a NULL.
        return new SelectIdByDeckIdAndOrdinalQuery<>(deckId, ordinal, IdCursorMapper.INSTANCE);
    }

    @Override
    public void updateLap(int lap, long id) {
        // SetLapBinder widens lap to long.
        this.driver.execute(-1336316862, "UPDATE CardDb SET lap = ? WHERE id = ?", 2,
                new SetLapBinder(lap, id));
        notifyQueries(-1336316862, new NotifyAfterSetLap());
    }

    @Override public Query<Boolean> exists(long id) {
        // Shares BooleanCursorMapper with selectIsLearned.
        return new ExistsQuery<>(id, BooleanCursorMapper.INSTANCE);
    }

    @Override
    public void updateGrade(int grade, long id) {
        // grade is stored as a whole number.
        this.driver.execute(-9405250, "UPDATE CardDb SET grade = ? WHERE id = ?", 2,
                new SetGradeBinder(grade, id));
        notifyQueries(-9405250, new NotifyAfterSetGrade());
    }

    @Override
    public void updateDeckOrdinal(int ordinal, long id) {
        // Delegates, so it runs the same UPDATE and notification as updateOrdinal.
        updateOrdinal(ordinal, id);
    }

    @Override
    public void updateOrdinal(int ordinal, long id) {
        // Changes only this row's ordinal. Other rows are left as they are, so two cards can end
        // up with the same value.
        this.driver.execute(-1935484520, "UPDATE CardDb SET ordinal = ? WHERE id = ?", 2,
                new SetOrdinalBinder(ordinal, id));
        notifyQueries(-1935484520, new NotifyAfterSetOrdinal());
    }

    @Override
    public void updateLastTestedAt(u.b.a.d lastTestedAt, long id) {


        // A local binder that captures lastTestedAt and id; a null lastTestedAt binds NULL and
        // clears the column.
        final class SetLastTestedAtBinder
                extends Lambda
                implements Function1 {
            public SetLastTestedAtBinder() {
                super(1);
            }

            @Override
            public Object invoke(Object input) {
                SqlPreparedStatement statement = (SqlPreparedStatement) input;
                Intrinsics.checkNotNullParameter(statement, "$receiver");
                Long encodedLastTestedAt = null;
                if (lastTestedAt != null) {
                    // Uses the same encoding path as insertCard, so both writes store the column
                    // in one form.
                    encodedLastTestedAt = database.cardDbAdapter.lastTestedAtAdapter.encode(new u.b.a.d(lastTestedAt.g)).longValue();
                }
                statement.bindLong(1, encodedLastTestedAt);
                statement.bindLong(2, id);
                return Unit.INSTANCE;
            }


        }
        // Parameter 1 is the encoded value and parameter 2 is the row id.
        this.driver.execute(1708480179, "UPDATE CardDb SET lastTestedAt = ? WHERE id = ?", 2,
                new SetLastTestedAtBinder());
        notifyQueries(1708480179, new NotifyAfterSetLastTestedAt());
    }

    @Override
    public void updateHistory(String history, long id) {
        // Null is rejected before the statement runs, as it is for answer and question.
        Intrinsics.checkNotNullParameter(history, "history");
        this.driver.execute(198443963, "UPDATE CardDb SET history = ? WHERE id = ?", 2,
                new SetHistoryBinder(history, id));
        notifyQueries(198443963, new NotifyAfterSetHistory());
    }

    @Override
    public void updateFavorite(boolean favorite, long id) {
        // SetFavoriteBinder stores the flag as 1 or 0.
        this.driver.execute(-57569451, "UPDATE CardDb SET favorite = ? WHERE id = ?", 2,
                new SetFavoriteBinder(favorite, id));
        notifyQueries(-57569451, new NotifyAfterSetFavorite());
    }

    @Override
    public void updateAnswer(String answer, long id) {
        Intrinsics.checkNotNullParameter(answer, "answer");
        this.driver.execute(-466477129, "UPDATE CardDb SET answer = ? WHERE id = ?", 2, new SetAnswerBinder(
                answer, id));
        notifyQueries(-466477129, new NotifyAfterSetAnswer());
    }

    @Override
    public void updateQuestion(String question, long id) {
        Intrinsics.checkNotNullParameter(question, "question");
        this.driver.execute(2020737439, "UPDATE CardDb SET question = ? WHERE id = ?", 2,
                new SetQuestionBinder(question, id));
        notifyQueries(2020737439, new NotifyAfterSetQuestion());
    }

    // Each notifier returns every query list of this table so that their listeners learn of the change.
    private final class NotifyAfterDelete
            extends Lambda
            implements Function0 {
        /**
         * Arity 0, because the notifier takes no arguments.
         */
        public NotifyAfterDelete() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The lists are read through database.cardQueries rather than through this instance.
            CardQueriesImpl queries = database.cardQueries;
            // plus builds a new list on each call, in the order selectAll, selectId, cardList,
            // exists. The tracked lists themselves are left unchanged.
            return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }
    }

    /**
     * Used by insertCard; returns the same four lists.
     */
    private final class NotifyAfterInsert
            extends Lambda
            implements Function0 {
        public NotifyAfterInsert() {
            super(0);
        }

        @Override
        public Object invoke() {
            CardQueriesImpl queries = database.cardQueries;
            return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }
    }

    /**
     * Used by updateAnswer.
     */
    private final class NotifyAfterSetAnswer
            extends Lambda
            implements Function0 {
        public NotifyAfterSetAnswer() {
            super(0);
        }

        @Override
        public Object invoke() {
            CardQueriesImpl queries = database.cardQueries;
            return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }
    }

    /**
     * Used by updateFavorite.
     */
    private final class NotifyAfterSetFavorite
            extends Lambda
            implements Function0 {
        public NotifyAfterSetFavorite() {
            super(0);
        }

        @Override
        public Object invoke() {

            CardQueriesImpl queries = database.cardQueries;
            return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }
    }

    /**
     * Used by updateGrade.
     */
    private final class NotifyAfterSetGrade
            extends Lambda
            implements Function0 {
        public NotifyAfterSetGrade() {
            super(0);
        }

        @Override
        public Object invoke() {

            CardQueriesImpl queries = database.cardQueries;
            return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }
    }

    /**
     * Used by updateHistory.
     */
    private final class NotifyAfterSetHistory
            extends Lambda
            implements Function0 {
        public NotifyAfterSetHistory() {
            super(0);
        }

        @Override
        public Object invoke() {

            CardQueriesImpl queries = database.cardQueries;
            return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }
    }

    /**
     * Used by updateLearned.
     */
    private final class NotifyAfterSetIsLearned
            extends Lambda
            implements Function0 {
        public NotifyAfterSetIsLearned() {
            super(0);
        }

        @Override
        public Object invoke() {

            CardQueriesImpl queries = database.cardQueries;
            return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }

    }

    /**
     * Used by updateUnfamiliar.
     */
    private final class NotifyAfterSetIsUnfamiliar
            extends Lambda
            implements Function0 {
        public NotifyAfterSetIsUnfamiliar() {
            super(0);
        }

        @Override
        public Object invoke() {

            CardQueriesImpl queries = database.cardQueries;
            return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }

    }

    /**
     * Used by updateLap.
     */
    private final class NotifyAfterSetLap
            extends Lambda
            implements Function0 {
        public NotifyAfterSetLap() {
            super(0);
        }

        @Override
        public Object invoke() {

            CardQueriesImpl queries = database.cardQueries;
            return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }

    }

    /**
     * Used by updateLastTestedAt.
     */
    private final class NotifyAfterSetLastTestedAt
            extends Lambda
            implements Function0 {
        public NotifyAfterSetLastTestedAt() {
            super(0);
        }

        @Override
        public Object invoke() {

            CardQueriesImpl queries = database.cardQueries;
            return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }

    }

    /**
     * Used by updateOrdinal and, through it, by updateDeckOrdinal.
     */
    private final class NotifyAfterSetOrdinal
            extends Lambda
            implements Function0 {
        public NotifyAfterSetOrdinal() {
            super(0);
        }

        @Override
        public Object invoke() {

            CardQueriesImpl queries = database.cardQueries;
            return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }

    }

    /**
     * Used by updateQuestion.
     */
    private final class NotifyAfterSetQuestion
            extends Lambda
            implements Function0 {
        public NotifyAfterSetQuestion() {
            super(0);
        }

        @Override
        public Object invoke() {

            CardQueriesImpl queries = database.cardQueries;
            return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }

    }


}
