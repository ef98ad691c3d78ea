package app.card.db;

import app.client.android.flashcards.screen.decklist.sorting.SortCriterion;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.db.DeckReviewPreference;
import app.db.DeckReviewPreferenceRepository;
import app.deck.model.DeckSorting;

public final class DeckReviewPreferenceQueries extends u.g.a.g implements DeckReviewPreferenceRepository {
    public final AppDatabase database;
    public final u.g.a.k.b driver;
    public final List<u.g.a.c<?>> queries;

    public final class SelectQuery<T> extends u.g.a.c<T> {
        public final long id;

        public SelectQuery(long id, s3.p.b.l<? super u.g.a.k.a, ? extends T> mapper) {
            super(DeckReviewPreferenceQueries.this.queries, mapper);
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
                    statement.e(1, SelectQuery.this.id);
                    return s3.i.a;
                }
            }

            return DeckReviewPreferenceQueries.this.driver.d(-370294856, "SELECT * FROM DeckReviewPreferenceDb WHERE id = ?", 1, new IdBinder());
        }

        @Override // java.lang.Object
        public String toString() {
            return "DeckReviewPreference.sq:select";
        }
    }

    public DeckReviewPreferenceQueries(AppDatabase database, u.g.a.k.b driver) {
        super(driver);
        s3.p.c.k.e(database, "database");
        s3.p.c.k.e(driver, "driver");
        this.database = database;
        this.driver = driver;
        this.queries = new CopyOnWriteArrayList();
    }

    @Override // app.db.DeckReviewPreferenceRepository
    public u.g.a.c<DeckReviewPreference> selectById(long id) {
        DeckReviewPreferenceCreator mapper = DeckReviewPreferenceCreator.INSTANCE;
        s3.p.c.k.e(mapper, "mapper");
        return new SelectQuery<>(id, new DeckReviewPreferenceCursorMapper(this, mapper));
    }

    @Override // app.db.DeckReviewPreferenceRepository
    public void setDeckListId(Long deckListId, long id) {
        this.driver.o(-1645818425, "UPDATE DeckReviewPreferenceDb SET deckListId = ? WHERE id = ?", 2, new DeckListIdBinder(deckListId, id));
        final class DeckListIdRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public DeckListIdRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                return DeckReviewPreferenceQueries.this.database.deckReviewPreferenceQueries.queries;
            }
        }

        H0(-1645818425, new DeckListIdRefresh());
    }

    @Override // app.db.DeckReviewPreferenceRepository
    public void setDeckSorting(SortCriterion deckSortingCriterion, DeckSorting.Direction deckSortingDirection, boolean newDecksFirst, long id) {
        s3.p.c.k.e(deckSortingCriterion, "deckSortingCriterion");
        s3.p.c.k.e(deckSortingDirection, "deckSortingDirection");
        final class DeckSortingBinder extends s3.p.c.l implements s3.p.b.l<u.g.a.k.c, s3.i> {
            public DeckSortingBinder() {
                super(1);
            }

            @Override // s3.p.b.l
            public s3.i C(u.g.a.k.c receiver) {
                u.g.a.k.c statement = receiver;
                s3.p.c.k.e(statement, "$receiver");
                statement.bindString(1, DeckReviewPreferenceQueries.this.database.deckReviewPreferenceAdapter.deckSortingCriterionAdapter.a(deckSortingCriterion));
                statement.bindString(2, DeckReviewPreferenceQueries.this.database.deckReviewPreferenceAdapter.deckSortingDirectionAdapter.a(deckSortingDirection));
                statement.e(3, newDecksFirst ? 1L : 0L);
                statement.e(4, id);
                return s3.i.a;
            }
        }

        this.driver.o(-1687289898, "UPDATE DeckReviewPreferenceDb\nSET deckSortingCriterion = ?,\n    deckSortingDirection = ?,\n    newDecksFirst = ?\nWHERE id = ?", 4, new DeckSortingBinder());
        final class DeckSortingRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public DeckSortingRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                return DeckReviewPreferenceQueries.this.database.deckReviewPreferenceQueries.queries;
            }
        }

        H0(-1687289898, new DeckSortingRefresh());
    }

    @Override // app.db.DeckReviewPreferenceRepository
    public void setDisplayOnlyDecksAvailableForExercise(boolean displayOnly, long id) {
        this.driver.o(1864924281, "UPDATE DeckReviewPreferenceDb SET displayOnlyDecksAvailableForExercise = ? WHERE id = ?", 2, new DisplayOnlyBinder(displayOnly, id));
        final class DisplayOnlyRefresh extends s3.p.c.l implements s3.p.b.a<List<? extends u.g.a.c<?>>> {
            public DisplayOnlyRefresh() {
                super(0);
            }

            @Override // s3.p.b.a
            public List<? extends u.g.a.c<?>> f() {
                return DeckReviewPreferenceQueries.this.database.deckReviewPreferenceQueries.queries;
            }
        }

        H0(1864924281, new DisplayOnlyRefresh());
    }
}
