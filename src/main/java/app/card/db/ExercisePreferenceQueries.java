package app.card.db;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.db.model.ExercisePreferenceDb;
import app.cards.CardInversion;
import app.cards.TestingMethod;

public final class ExercisePreferenceQueries extends u.g.a.g implements app.db.model.ExercisePreferenceQueries {
    public final AppDatabase database;
    public final u.g.a.k.b driver;
    public final List<u.g.a.c<?>> exerciseQueries;
    public final List<u.g.a.c<?>> queries;

    public final class ExistsQuery<T> extends u.g.a.c<T> {
        public final long id;

        public ExistsQuery(long id, s3.p.b.l<? super u.g.a.k.a, ? extends T> mapper) {
            super(ExercisePreferenceQueries.this.exerciseQueries, mapper);
            s3.p.c.k.e(mapper, "mapper");
            this.id = id;
        }

        @Override // u.g.a.c
        public u.g.a.k.a a() {
            final class IdBinder extends s3.p.c.l implements s3.p.b.l<u.g.a.k.c, s3.i> {
                public IdBinder() {
                    super(1);
                }

                @Override // s3.p.b.l
                public s3.i C(u.g.a.k.c receiver) {
                    u.g.a.k.c statement = receiver;
                    s3.p.c.k.e(statement, "$receiver");
                    statement.e(1, ExistsQuery.this.id);
                    return s3.i.a;
                }
            }

            return ExercisePreferenceQueries.this.driver.d(-1210943313, "SELECT EXISTS (SELECT * FROM ExercisePreferenceDb WHERE id = ?)", 1, new IdBinder());
        }

        @Override // java.lang.Object
        public String toString() {
            return "ExercisePreference.sq:exists";
        }
    }

    public ExercisePreferenceQueries(AppDatabase database, u.g.a.k.b driver) {
        super(driver);
        s3.p.c.k.e(database, "database");
        s3.p.c.k.e(driver, "driver");
        this.database = database;
        this.driver = driver;
        this.queries = new CopyOnWriteArrayList();
        this.exerciseQueries = new CopyOnWriteArrayList();
    }

    @Override // app.db.model.ExercisePreferenceQueries
    public void deleteAll() {
        r3.w.w.n0(this.driver, -2035808908, "DELETE FROM ExercisePreferenceDb\nWHERE id NOT IN (SELECT exercisePreferenceId FROM SharedExercisePreferenceDb)\n  AND id NOT IN (SELECT exercisePreferenceId FROM DeckDb)", 0, null, 8, null);
        final class DeleteUnusedRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public DeleteUnusedRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                ExercisePreferenceQueries exercisePreferenceQueries = ExercisePreferenceQueries.this.database.exercisePreferenceQueries;
                return s3.k.l.p(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        H0(-2035808908, new DeleteUnusedRefresh());
    }

    @Override // app.db.model.ExercisePreferenceQueries
    public void insertExercisePreference(ExercisePreferenceDb exercisePreference) {
        s3.p.c.k.e(exercisePreference, "ExercisePreferenceDb");
        final class ExercisePreferenceBinder extends s3.p.c.l implements s3.p.b.l<u.g.a.k.c, s3.i> {
            public ExercisePreferenceBinder() {
                super(1);
            }

            @Override // s3.p.b.l
            public s3.i C(u.g.a.k.c receiver) {
                u.g.a.k.c statement = receiver;
                s3.p.c.k.e(statement, "$receiver");
                statement.e(1, exercisePreference.preferenceId);
                statement.bindString(2, exercisePreference.name);
                statement.e(3, exercisePreference.randomOrder ? 1L : 0L);
                statement.e(4, exercisePreference.pronunciationId);
                statement.bindString(5, ExercisePreferenceQueries.this.database.exercisePreferenceAdapter.cardInversionAdapter.encode(exercisePreference.cardInversion));
                statement.e(6, exercisePreference.isQuestionDisplayed ? 1L : 0L);
                statement.bindString(7, ExercisePreferenceQueries.this.database.exercisePreferenceAdapter.testingMethodAdapter.encode(exercisePreference.testingMethod));
                statement.e(8, exercisePreference.intervalSchemeId);
                statement.e(9, exercisePreference.gradingId);
                statement.e(10, (long) exercisePreference.timeForAnswer);
                statement.e(11, exercisePreference.pronunciationPlanId);
                return s3.i.a;
            }
        }

        this.driver.o(-1105377524, "INSERT INTO ExercisePreferenceDb VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 11, new ExercisePreferenceBinder());
        final class ExercisePreferenceRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public ExercisePreferenceRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                ExercisePreferenceQueries exercisePreferenceQueries = ExercisePreferenceQueries.this.database.exercisePreferenceQueries;
                return s3.k.l.p(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        H0(-1105377524, new ExercisePreferenceRefresh());
    }

    @Override // app.db.model.ExercisePreferenceQueries
    public void updateCardInversion(CardInversion cardInversion, long id) {
        s3.p.c.k.e(cardInversion, "cardInversion");
        final class CardInversionBinder extends s3.p.c.l implements s3.p.b.l<u.g.a.k.c, s3.i> {
            public CardInversionBinder() {
                super(1);
            }

            @Override // s3.p.b.l
            public s3.i C(u.g.a.k.c receiver) {
                u.g.a.k.c statement = receiver;
                s3.p.c.k.e(statement, "$receiver");
                statement.bindString(1, ExercisePreferenceQueries.this.database.exercisePreferenceAdapter.cardInversionAdapter.encode(cardInversion));
                statement.e(2, id);
                return s3.i.a;
            }
        }

        this.driver.o(1733075751, "UPDATE ExercisePreferenceDb SET cardInversion = ? WHERE id = ?", 2, new CardInversionBinder());
        final class CardInversionRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public CardInversionRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                ExercisePreferenceQueries exercisePreferenceQueries = ExercisePreferenceQueries.this.database.exercisePreferenceQueries;
                return s3.k.l.p(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        H0(1733075751, new CardInversionRefresh());
    }

    @Override // app.db.model.ExercisePreferenceQueries
    public void updatePronunciationId(long pronunciationId, long id) {
        this.driver.o(-1944010092, "UPDATE ExercisePreferenceDb SET pronunciationId = ? WHERE id = ?", 2, new PronunciationIdBinder(pronunciationId, id));
        final class PronunciationIdRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public PronunciationIdRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                ExercisePreferenceQueries exercisePreferenceQueries = ExercisePreferenceQueries.this.database.exercisePreferenceQueries;
                return s3.k.l.p(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        H0(-1944010092, new PronunciationIdRefresh());
    }

    @Override // app.db.model.ExercisePreferenceQueries
    public void updateIntervalSchemeId(Long intervalSchemeId, long id) {
        this.driver.o(-1665833279, "UPDATE ExercisePreferenceDb SET intervalSchemeId = ? WHERE id = ?", 2, new IntervalSchemeIdBinder(intervalSchemeId, id));
        final class IntervalSchemeIdRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public IntervalSchemeIdRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                ExercisePreferenceQueries exercisePreferenceQueries = ExercisePreferenceQueries.this.database.exercisePreferenceQueries;
                return s3.k.l.p(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        H0(-1665833279, new IntervalSchemeIdRefresh());
    }

    @Override // app.db.model.ExercisePreferenceQueries
    public void updateName(String name, long id) {
        s3.p.c.k.e(name, "name");
        this.driver.o(95796679, "UPDATE ExercisePreferenceDb SET name = ? WHERE id = ?", 2, new NameBinder(name, id));
        final class NameRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public NameRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                ExercisePreferenceQueries exercisePreferenceQueries = ExercisePreferenceQueries.this.database.exercisePreferenceQueries;
                return s3.k.l.p(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        H0(95796679, new NameRefresh());
    }

    @Override // app.db.model.ExercisePreferenceQueries
    public void updateQuestionDisplayed(boolean questionDisplayed, long id) {
        this.driver.o(-1985073963, "UPDATE ExercisePreferenceDb SET isQuestionDisplayed = ? WHERE id = ?", 2, new QuestionDisplayedBinder(questionDisplayed, id));
        final class QuestionDisplayedRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public QuestionDisplayedRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                ExercisePreferenceQueries exercisePreferenceQueries = ExercisePreferenceQueries.this.database.exercisePreferenceQueries;
                return s3.k.l.p(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        H0(-1985073963, new QuestionDisplayedRefresh());
    }

    @Override // app.db.model.ExercisePreferenceQueries
    public u.g.a.c<Boolean> selectExistsById(long id) {
        return new ExistsQuery<>(id, ExistsMapper.INSTANCE);
    }

    @Override // app.db.model.ExercisePreferenceQueries
    public void updatePronunciationPlanId(long pronunciationPlanId, long id) {
        this.driver.o(1051049757, "UPDATE ExercisePreferenceDb SET pronunciationPlanId = ? WHERE id = ?", 2, new PronunciationPlanIdBinder(pronunciationPlanId, id));
        final class PronunciationPlanIdRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public PronunciationPlanIdRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                ExercisePreferenceQueries exercisePreferenceQueries = ExercisePreferenceQueries.this.database.exercisePreferenceQueries;
                return s3.k.l.p(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        H0(1051049757, new PronunciationPlanIdRefresh());
    }

    @Override // app.db.model.ExercisePreferenceQueries
    public void updateGradingId(long gradingId, long id) {
        this.driver.o(2088585555, "UPDATE ExercisePreferenceDb SET gradingId = ? WHERE id = ?", 2, new GradingIdBinder(gradingId, id));
        final class GradingIdRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public GradingIdRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                ExercisePreferenceQueries exercisePreferenceQueries = ExercisePreferenceQueries.this.database.exercisePreferenceQueries;
                return s3.k.l.p(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        H0(2088585555, new GradingIdRefresh());
    }

    @Override // app.db.model.ExercisePreferenceQueries
    public u.g.a.c<ExercisePreferenceDb> selectAll() {
        ExercisePreferenceCreator mapper = ExercisePreferenceCreator.INSTANCE;
        s3.p.c.k.e(mapper, "mapper");
        return r3.w.w.j(-2119003694, this.queries, this.driver, "ExercisePreference.sq", "selectAll", "SELECT * FROM ExercisePreferenceDb", new RowMapper(this, mapper));
    }

    @Override // app.db.model.ExercisePreferenceQueries
    public void updateRandomOrder(boolean randomOrder, long id) {
        this.driver.o(1093539215, "UPDATE ExercisePreferenceDb SET randomOrder = ? WHERE id = ?", 2, new RandomOrderBinder(randomOrder, id));
        final class RandomOrderRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public RandomOrderRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                ExercisePreferenceQueries exercisePreferenceQueries = ExercisePreferenceQueries.this.database.exercisePreferenceQueries;
                return s3.k.l.p(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        H0(1093539215, new RandomOrderRefresh());
    }

    @Override // app.db.model.ExercisePreferenceQueries
    public void updateTestingMethod(TestingMethod testingMethod, long id) {
        s3.p.c.k.e(testingMethod, "testingMethod");
        final class TestingMethodBinder extends s3.p.c.l implements s3.p.b.l<u.g.a.k.c, s3.i> {
            public TestingMethodBinder() {
                super(1);
            }

            @Override // s3.p.b.l
            public s3.i C(u.g.a.k.c receiver) {
                u.g.a.k.c statement = receiver;
                s3.p.c.k.e(statement, "$receiver");
                statement.bindString(1, ExercisePreferenceQueries.this.database.exercisePreferenceAdapter.testingMethodAdapter.encode(testingMethod));
                statement.e(2, id);
                return s3.i.a;
            }
        }

        this.driver.o(2074592085, "UPDATE ExercisePreferenceDb SET testingMethod = ? WHERE id = ?", 2, new TestingMethodBinder());
        final class TestingMethodRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public TestingMethodRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                ExercisePreferenceQueries exercisePreferenceQueries = ExercisePreferenceQueries.this.database.exercisePreferenceQueries;
                return s3.k.l.p(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        H0(2074592085, new TestingMethodRefresh());
    }

    @Override // app.db.model.ExercisePreferenceQueries
    public void updateTimeForAnswer(int timeForAnswer, long id) {
        this.driver.o(557023710, "UPDATE ExercisePreferenceDb SET timeForAnswer = ? WHERE id = ?", 2, new TimeForAnswerBinder(timeForAnswer, id));
        final class TimeForAnswerRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public TimeForAnswerRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                ExercisePreferenceQueries exercisePreferenceQueries = ExercisePreferenceQueries.this.database.exercisePreferenceQueries;
                return s3.k.l.p(exercisePreferenceQueries.queries, exercisePreferenceQueries.exerciseQueries);
            }
        }

        H0(557023710, new TimeForAnswerRefresh());
    }
}
