package app.card.db;

import app.db.model.CardDb;
import app.db.model.CardQueries;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CardQueriesImpl
        extends u.g.a.g
        implements CardQueries {
    public final AppDatabase database;
    public final u.g.a.k.b driver;
    public final List<u.g.a.c<?>> selectAllQueries;
    public final List<u.g.a.c<?>> selectIdQueries;
    public final List<u.g.a.c<?>> cardListQueries;
    public final List<u.g.a.c<?>> existsQueries;

    public CardQueriesImpl(AppDatabase database, u.g.a.k.b driver) {
        super(driver);
        s3.p.c.k.e(database, "database");
        s3.p.c.k.e(driver, "driver");
        this.database = database;
        this.driver = driver;
        selectAllQueries = new CopyOnWriteArrayList<>();
        selectIdQueries = new CopyOnWriteArrayList<>();
        cardListQueries = new CopyOnWriteArrayList<>();
        existsQueries = new CopyOnWriteArrayList<>();
    }

    public final class SelectIdByDeckIdAndOrdinalQuery<T> extends u.g.a.c<T> {
        public final long deckId;

        public final int ordinal;

        public SelectIdByDeckIdAndOrdinalQuery(long deckId, int ordinal, s3.p.b.l<? super u.g.a.k.a, ? extends T> mapper) {
            super(CardQueriesImpl.this.selectIdQueries, mapper);
            s3.p.c.k.e(mapper, "mapper");
            this.deckId = deckId;
            this.ordinal = ordinal;

        }

        @Override
        public u.g.a.k.a a() {


            final class SelectIdBinder
                    extends s3.p.c.l
                    implements s3.p.b.l {
                public SelectIdBinder() {
                    super(1);
                }

                @Override
                public Object C(Object input) {
                    u.g.a.k.c statement = (u.g.a.k.c) input;
                    s3.p.c.k.e(statement, "$receiver");
                    statement.e(1, SelectIdByDeckIdAndOrdinalQuery.this.deckId);
                    statement.e(2, (long) SelectIdByDeckIdAndOrdinalQuery.this.ordinal);
                    return s3.i.a;
                }


            }
            return driver.d(-113770692, "SELECT id FROM CardDb WHERE deckId = ? AND ordinal = ?", 2, new SelectIdBinder());
        }

        @Override
        public String toString() {
            return "Card.sq:selectIdByDeckIdAndOrdinal";
        }
    }

    public final class ExistsQuery<T> extends u.g.a.c<T> {
        public final long id;

        public ExistsQuery(long id, s3.p.b.l<? super u.g.a.k.a, ? extends T> mapper) {
            super(CardQueriesImpl.this.existsQueries, mapper);
            s3.p.c.k.e(mapper, "mapper");
            this.id = id;
        }

        @Override
        public u.g.a.k.a a() {


            final class ExistsBinder
                    extends s3.p.c.l
                    implements s3.p.b.l {
                public ExistsBinder() {
                    super(1);
                }

                @Override
                public Object C(Object input) {
                    u.g.a.k.c statement = (u.g.a.k.c) input;
                    s3.p.c.k.e(statement, "$receiver");
                    statement.e(1, ExistsQuery.this.id);
                    return s3.i.a;
                }


            }

            return driver.d(1056884268, "SELECT EXISTS (SELECT * FROM CardDb WHERE id = ?)", 1, new ExistsBinder());
        }

        @Override
        public String toString() {
            return "Card.sq:exists";
        }
    }

    public final class SelectIsLearnedQuery<T> extends u.g.a.c<T> {
        public final long id;

        public SelectIsLearnedQuery(long id, s3.p.b.l<? super u.g.a.k.a, ? extends T> mapper) {
            super(CardQueriesImpl.this.cardListQueries, mapper);
            this.id = id;
        }

        @Override
        public u.g.a.k.a a() {
            s3.p.b.l<u.g.a.k.c, s3.i> binder = statement -> {
                statement.e(1, id);
                return s3.i.a;
            };
            return driver.d(-1514186433, "SELECT isLearned FROM CardDb WHERE id = ?", 1, binder);
        }

        @Override
        public String toString() {
            return "Card.sq:selectIsLearned";
        }
    }

    @Override
    public u.g.a.c<Boolean> selectIsLearned(long cardId) {
        return new SelectIsLearnedQuery<>(cardId, BooleanCursorMapper.INSTANCE);
    }

    @Override
    public u.g.a.c<CardDb> selectAll() {
        CardMapper cardMapper = CardMapper.INSTANCE;
        s3.p.c.k.e(cardMapper, "mapper");
        return r3.w.w.j(-1103104203, selectAllQueries, driver, "Card.sq", "selectAll", "SELECT * FROM CardDb ORDER BY ordinal",

                new SelectAllMapper(this, cardMapper));
    }

    @Override
    public void updateLearned(boolean isLearned, long id) {
        this.driver.o(-528411968, "UPDATE CardDb SET isLearned = ? WHERE id = ?", 2,
                new SetIsLearnedBinder(isLearned, id));
        H0(-528411968, new NotifyAfterSetIsLearned());
    }

    @Override
    public void insertCard(CardDb CardDb) {
        s3.p.c.k.e(CardDb, "CardDb");


        final class InsertCardBinder
                extends s3.p.c.l
                implements s3.p.b.l {
            public InsertCardBinder() {
                super(1);
            }

            @Override
            public Object C(Object input) {
                u.g.a.k.c statement = (u.g.a.k.c) input;
                s3.p.c.k.e(statement, "$receiver");
                statement.e(1, CardDb.cardId);
                statement.e(2, CardDb.deckId);
                statement.e(3, (long) CardDb.ordinal);
                statement.bindString(4, CardDb.question);
                statement.bindString(5, CardDb.answer);
                statement.e(6, (long) CardDb.lap);
                statement.e(7, CardDb.isLearned ? 1L : 0L);
                statement.e(8, (long) CardDb.grade);
                // lastTestedAt is stored through the database's column adapter; a missing value stays null
                u.b.a.d instant = CardDb.lastTestedAt;
                Long encodedLastTestedAt = null;
                if (instant != null) {
                    double time = instant.g;
                    encodedLastTestedAt = ((Number) database.cardDbAdapter.lastTestedAtAdapter.encode(new u.b.a.d(time))).longValue();
                }
                statement.e(9, encodedLastTestedAt);
                statement.e(10, CardDb.favorite ? 1L : 0L);
                statement.bindString(11, CardDb.history);
                statement.e(12, CardDb.isUnfamiliar ? 1L : 0L);
                return s3.i.a;
            }


        }

        driver.o(1162450057, "INSERT INTO CardDb VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 12,
                new InsertCardBinder());
        H0(1162450057, new NotifyAfterInsert());
    }

    @Override
    public void deleteByDeckIdAndOrdinal(long deckId, int ordinal) {
        this.driver.o(1010784123, "DELETE FROM CardDb WHERE deckId = ? AND ordinal = ?", 2,
                new DeleteByDeckIdAndOrdinalBinder(deckId, ordinal));
        H0(1010784123, new NotifyAfterDelete());
    }

    @Override
    public void updateUnfamiliar(boolean isUnfamiliar, long id) {
        this.driver.o(470189601, "UPDATE CardDb SET isUnfamiliar = ? WHERE id = ?", 2,
                new SetIsUnfamiliarBinder(isUnfamiliar, id));
        H0(470189601, new NotifyAfterSetIsUnfamiliar());
    }

    @Override
    public u.g.a.c<Long> selectCardId(long deckId, int ordinal) {
        return new SelectIdByDeckIdAndOrdinalQuery<>(deckId, ordinal, IdCursorMapper.INSTANCE);
    }

    @Override
    public void updateLap(int lap, long id) {
        this.driver.o(-1336316862, "UPDATE CardDb SET lap = ? WHERE id = ?", 2,
                new SetLapBinder(lap, id));
        H0(-1336316862, new NotifyAfterSetLap());
    }

    @Override public u.g.a.c<Boolean> exists(long id) {
        return new ExistsQuery<>(id, BooleanCursorMapper.INSTANCE);
    }

    @Override
    public void updateGrade(int grade, long id) {
        this.driver.o(-9405250, "UPDATE CardDb SET grade = ? WHERE id = ?", 2,
                new SetGradeBinder(grade, id));
        H0(-9405250, new NotifyAfterSetGrade());
    }

    @Override
    public void updateDeckOrdinal(int ordinal, long id) {
        updateOrdinal(ordinal, id);
    }

    @Override
    public void updateOrdinal(int ordinal, long id) {
        this.driver.o(-1935484520, "UPDATE CardDb SET ordinal = ? WHERE id = ?", 2,
                new SetOrdinalBinder(ordinal, id));
        H0(-1935484520, new NotifyAfterSetOrdinal());
    }

    @Override
    public void updateLastTestedAt(u.b.a.d lastTestedAt, long id) {


        final class SetLastTestedAtBinder
                extends s3.p.c.l
                implements s3.p.b.l {
            public SetLastTestedAtBinder() {
                super(1);
            }

            @Override
            public Object C(Object input) {
                u.g.a.k.c statement = (u.g.a.k.c) input;
                s3.p.c.k.e(statement, "$receiver");
                Long encodedLastTestedAt = null;
                if (lastTestedAt != null) {
                    double time = lastTestedAt.g;
                    encodedLastTestedAt = ((Number) database.cardDbAdapter.lastTestedAtAdapter.encode(new u.b.a.d(time))).longValue();
                }
                statement.e(1, encodedLastTestedAt);
                statement.e(2, id);
                return s3.i.a;
            }


        }
        this.driver.o(1708480179, "UPDATE CardDb SET lastTestedAt = ? WHERE id = ?", 2,
                new SetLastTestedAtBinder());
        H0(1708480179, new NotifyAfterSetLastTestedAt());
    }

    @Override
    public void updateHistory(String history, long id) {
        s3.p.c.k.e(history, "history");
        this.driver.o(198443963, "UPDATE CardDb SET history = ? WHERE id = ?", 2,
                new SetHistoryBinder(history, id));
        H0(198443963, new NotifyAfterSetHistory());
    }

    @Override
    public void updateFavorite(boolean favorite, long id) {
        this.driver.o(-57569451, "UPDATE CardDb SET favorite = ? WHERE id = ?", 2,
                new SetFavoriteBinder(favorite, id));
        H0(-57569451, new NotifyAfterSetFavorite());
    }

    @Override
    public void updateAnswer(String answer, long id) {
        s3.p.c.k.e(answer, "answer");
        this.driver.o(-466477129, "UPDATE CardDb SET answer = ? WHERE id = ?", 2, new SetAnswerBinder(
                answer, id));
        H0(-466477129, new NotifyAfterSetAnswer());
    }

    @Override
    public void updateQuestion(String question, long id) {
        s3.p.c.k.e(question, "question");
        this.driver.o(2020737439, "UPDATE CardDb SET question = ? WHERE id = ?", 2,
                new SetQuestionBinder(question, id));
        H0(2020737439, new NotifyAfterSetQuestion());
    }

    // Each notifier returns every query list of this table so that their listeners learn of the change.
    private final class NotifyAfterDelete
            extends s3.p.c.l
            implements s3.p.b.a {
        public NotifyAfterDelete() {
            super(0);
        }

        @Override
        public Object f() {
            CardQueriesImpl queries = database.cardQueries;
            return s3.k.l.p(s3.k.l.p(s3.k.l.p(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }
    }

    private final class NotifyAfterInsert
            extends s3.p.c.l
            implements s3.p.b.a {
        public NotifyAfterInsert() {
            super(0);
        }

        @Override
        public Object f() {
            CardQueriesImpl queries = database.cardQueries;
            return s3.k.l.p(s3.k.l.p(s3.k.l.p(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }
    }

    private final class NotifyAfterSetAnswer
            extends s3.p.c.l
            implements s3.p.b.a {
        public NotifyAfterSetAnswer() {
            super(0);
        }

        @Override
        public Object f() {
            CardQueriesImpl queries = database.cardQueries;
            return s3.k.l.p(s3.k.l.p(s3.k.l.p(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }
    }

    private final class NotifyAfterSetFavorite
            extends s3.p.c.l
            implements s3.p.b.a {
        public NotifyAfterSetFavorite() {
            super(0);
        }

        @Override
        public Object f() {

            CardQueriesImpl queries = database.cardQueries;
            return s3.k.l.p(s3.k.l.p(s3.k.l.p(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }
    }

    private final class NotifyAfterSetGrade
            extends s3.p.c.l
            implements s3.p.b.a {
        public NotifyAfterSetGrade() {
            super(0);
        }

        @Override
        public Object f() {

            CardQueriesImpl queries = database.cardQueries;
            return s3.k.l.p(s3.k.l.p(s3.k.l.p(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }
    }

    private final class NotifyAfterSetHistory
            extends s3.p.c.l
            implements s3.p.b.a {
        public NotifyAfterSetHistory() {
            super(0);
        }

        @Override
        public Object f() {

            CardQueriesImpl queries = database.cardQueries;
            return s3.k.l.p(s3.k.l.p(s3.k.l.p(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }
    }

    private final class NotifyAfterSetIsLearned
            extends s3.p.c.l
            implements s3.p.b.a {
        public NotifyAfterSetIsLearned() {
            super(0);
        }

        @Override
        public Object f() {

            CardQueriesImpl queries = database.cardQueries;
            return s3.k.l.p(s3.k.l.p(s3.k.l.p(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }

    }

    private final class NotifyAfterSetIsUnfamiliar
            extends s3.p.c.l
            implements s3.p.b.a {
        public NotifyAfterSetIsUnfamiliar() {
            super(0);
        }

        @Override
        public Object f() {

            CardQueriesImpl queries = database.cardQueries;
            return s3.k.l.p(s3.k.l.p(s3.k.l.p(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }

    }

    private final class NotifyAfterSetLap
            extends s3.p.c.l
            implements s3.p.b.a {
        public NotifyAfterSetLap() {
            super(0);
        }

        @Override
        public Object f() {

            CardQueriesImpl queries = database.cardQueries;
            return s3.k.l.p(s3.k.l.p(s3.k.l.p(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }

    }

    private final class NotifyAfterSetLastTestedAt
            extends s3.p.c.l
            implements s3.p.b.a {
        public NotifyAfterSetLastTestedAt() {
            super(0);
        }

        @Override
        public Object f() {

            CardQueriesImpl queries = database.cardQueries;
            return s3.k.l.p(s3.k.l.p(s3.k.l.p(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }

    }

    private final class NotifyAfterSetOrdinal
            extends s3.p.c.l
            implements s3.p.b.a {
        public NotifyAfterSetOrdinal() {
            super(0);
        }

        @Override
        public Object f() {

            CardQueriesImpl queries = database.cardQueries;
            return s3.k.l.p(s3.k.l.p(s3.k.l.p(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }

    }

    private final class NotifyAfterSetQuestion
            extends s3.p.c.l
            implements s3.p.b.a {
        public NotifyAfterSetQuestion() {
            super(0);
        }

        @Override
        public Object f() {

            CardQueriesImpl queries = database.cardQueries;
            return s3.k.l.p(s3.k.l.p(s3.k.l.p(queries.selectAllQueries, queries.selectIdQueries), database.cardQueries.cardListQueries),
                    database.cardQueries.existsQueries);
        }

    }


}
