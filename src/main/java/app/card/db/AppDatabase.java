/*
 * Builds the app's SQLDelight database over one SqlDriver. open makes an Android SQLite open
 * helper whose callback runs AppSchema, wraps it in a driver, and passes the driver to the
 * constructor. The constructor gives that driver and this object to each query group. The groups
 * turn enums, dates, id sets, locales and spans into stored text or integers, and back, through
 * the adapter fields kept here. AppSchema.onCreate makes every table and seeds one deck review
 * preference row.
 */
package app.card.db;

import app.client.android.flashcards.screen.decklist.sorting.SortCriterion;
import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import app.cards.CardInversion;
import app.cards.TestingMethod;
import app.db.DeckReviewPreference;
import app.db.api.SqlDriver;
import app.db.driver.SqlDriverImpl;
import app.db.model.CardDb;
import app.db.model.DeckDb;
import app.db.model.DeckListDb;
import app.db.model.ExercisePreferenceDb;
import app.db.model.GradingDb;
import app.db.model.IntervalDb;
import app.db.model.PronunciationDb;
import app.deck.model.DeckSorting;
import app.domain.grading.CorrectAnswer;
import app.domain.grading.WrongAnswer;
import app.ui.ids.AppComponent;
import com.example.cards.data.FileFormatDb;
import com.soywiz.klock.DateTimeSpan;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.TransacterImpl;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import kotlin.Unit;
import org.apache.commons.csv.QuoteMode;

/**
 * The app's database: every query group over one driver, with the column adapters they read.
 */
public final class AppDatabase extends TransacterImpl implements AppComponent {
    /**
     * Shared by every open call; its onCreate decides what a newly made file contains.
     */
    public static final SqlDriver.Schema Schema = new AppSchema();

    /**
     * Kept so that callers can close it: BackupModel.importBackup closes it before copying a
     * backup over the file and calling App.load.
     */
    public final SqlDriver driver;

    /**
     * Field initializers run after super(driver) but before the constructor body, so every adapter
     * exists before the query groups below are made.
     */
    public final CardDb.CardDbAdapter cardDbAdapter = new CardDb.CardDbAdapter(new DateTimeAdapter());
    /**
     * One adapter for each of DeckDb's INTEGER time columns, createdAt and the nullable
     * lastTestedAt. Both have the same stateless type, so their order cannot mix values up.
     */
    public final DeckDb.DeckDbAdapter deckDbAdapter = new DeckDb.DeckDbAdapter(new DateTimeAdapter(), new DateTimeAdapter());
    /**
     * DeckListDb.deckIds is TEXT written through IdSetAdapter; for example, ids 3 and 7 are stored
     * as "3,7".
     */
    public final DeckListDb.DeckListDbAdapter deckListDbAdapter = new DeckListDb.DeckListDbAdapter(new IdSetAdapter());
    /**
     * These read back the seeded row's criterion and direction, which onCreate writes as constant
     * names.
     */
    public final DeckReviewPreference.Adapter deckReviewPreferenceAdapter = new DeckReviewPreference.Adapter(
            new EnumAdapter<>(SortCriterion.class), new EnumAdapter<>(DeckSorting.Direction.class));
    /**
     * CardInversion and TestingMethod are stored by constant name, so a stored name with no
     * matching constant no longer decodes.
     */
    public final ExercisePreferenceDb.ExercisePreferenceDbAdapter exercisePreferenceAdapter =
            new ExercisePreferenceDb.ExercisePreferenceDbAdapter(new EnumAdapter<>(CardInversion.class),
                    new EnumAdapter<>(TestingMethod.class));
    public final FileFormatDb.FileFormatDbAdapter fileFormatDbAdapter =
            new FileFormatDb.FileFormatDbAdapter(new EnumAdapter<>(QuoteMode.class));
    /**
     * Four enum adapters, alternating CorrectAnswer and WrongAnswer, for GradingDb's four TEXT
     * answer columns.
     */
    public final GradingDb.GradingDbAdapter gradingDbAdapter = new GradingDb.GradingDbAdapter(
            new EnumAdapter<>(CorrectAnswer.class), new EnumAdapter<>(WrongAnswer.class),
            new EnumAdapter<>(CorrectAnswer.class), new EnumAdapter<>(WrongAnswer.class));
    /**
     * IntervalDb.value is TEXT in SpanAdapter's form, the month count and milliseconds separated
     * by one space.
     */
    public final IntervalDb.IntervalDbAdapter intervalDbAdapter = new IntervalDb.IntervalDbAdapter(new SpanAdapter());
    /**
     * One locale adapter each for PronunciationDb's nullable questionLanguage and answerLanguage
     * columns.
     */
    public final PronunciationDb.PronunciationDbAdapter pronunciationDbAdapter =
            new PronunciationDb.PronunciationDbAdapter(new LocaleAdapter(), new LocaleAdapter());
    public final TipStateDbAdapter tipStateDbAdapter = new TipStateDbAdapter(new DateTimeAdapter());
    /**
     * KeyValueDb.value passes through unchanged, though KeyValueQueriesImpl.replace still encodes
     * each value through this adapter.
     */
    public final KeyValueDbAdapter keyValueDbAdapter = new KeyValueDbAdapter(new TextAdapter());

    /**
     * One instance per group for as long as the database exists; the get methods below return
     * these same objects.
     */
    public final CardQueriesImpl cardQueries;
    public final DeckQueriesImpl deckQueries;
    public final DeckListQueriesImpl deckListQueries;
    public final DeckReviewPreferenceQueries deckReviewPreferenceQueries;
    public final ExercisePreferenceQueries exercisePreferenceQueries;
    public final FileFormatQueriesImpl fileFormatQueries;
    public final GradingQueriesImpl gradingQueries;
    public final IntervalQueriesImpl intervalQueries;
    public final IntervalSchemeQueriesImpl intervalSchemeQueries;
    public final KeyValueQueriesImpl keyValueQueries;
    public final PronunciationQueriesImpl pronunciationQueries;
    public final SerializableQueriesImpl serializableQueries;
    public final SharedExercisePreferenceQueriesImpl sharedExercisePreferenceQueries;
    public final TipStateQueriesImpl tipStateQueries;

    /**
     * Each group receives this object, which gives it the adapters and other groups' listener
     * lists, and the driver it runs statements on. super(driver) gives this object transactions
     * over the same driver.
     */
    public AppDatabase(SqlDriver driver) {
        super(driver);
        this.driver = driver;
        cardQueries = new CardQueriesImpl(this, driver);
        deckQueries = new DeckQueriesImpl(this, driver);
        deckListQueries = new DeckListQueriesImpl(this, driver);
        deckReviewPreferenceQueries = new DeckReviewPreferenceQueries(this, driver);
        exercisePreferenceQueries = new ExercisePreferenceQueries(this, driver);
        fileFormatQueries = new FileFormatQueriesImpl(this, driver);
        gradingQueries = new GradingQueriesImpl(this, driver);
        intervalQueries = new IntervalQueriesImpl(this, driver);
        intervalSchemeQueries = new IntervalSchemeQueriesImpl(this, driver);
        // KeyValueQueriesImpl.replace later reads database.keyValueQueries.listeners back through
        // this field. The group therefore notifies the same listener list it passes to its
        // selectAll queries.
        keyValueQueries = new KeyValueQueriesImpl(this, driver);
        pronunciationQueries = new PronunciationQueriesImpl(this, driver);
        serializableQueries = new SerializableQueriesImpl(this, driver);
        sharedExercisePreferenceQueries = new SharedExercisePreferenceQueriesImpl(this, driver);
        tipStateQueries = new TipStateQueriesImpl(this, driver);
    }

    /**
     * Opens the named database file, creating or upgrading its schema first.
     */
    public static AppDatabase open(Context context, String name) {
        // App.load passes App.DATABASE_NAME here, the same name that BackupModel resolves with
        // getDatabasePath to copy the file.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(name)
                        .callback(new SqlDriverImpl.SchemaCallback(Schema)).build());
        return new AppDatabase(new SqlDriverImpl(helper, null, 20));
    }

    /**
     * These AppComponent getters return the fields as they are, so every caller shares one group
     * and its listeners.
     */
    @Override public CardQueriesImpl getCardQueries() { return cardQueries; }
    @Override public DeckQueriesImpl getDeckQueries() { return deckQueries; }
    @Override public DeckListQueriesImpl getDeckListQueries() { return deckListQueries; }
    @Override public DeckReviewPreferenceQueries getDeckReviewPreferenceQueries() { return deckReviewPreferenceQueries; }
    @Override public ExercisePreferenceQueries getExercisePreferenceQueries() { return exercisePreferenceQueries; }
    @Override public FileFormatQueriesImpl getFileFormatQueries() { return fileFormatQueries; }
    @Override public GradingQueriesImpl getGradingQueries() { return gradingQueries; }
    @Override public IntervalQueriesImpl getIntervalQueries() { return intervalQueries; }
    @Override public IntervalSchemeQueriesImpl getIntervalSchemeQueries() { return intervalSchemeQueries; }
    @Override public KeyValueQueriesImpl getKeyValueQueries() { return keyValueQueries; }
    @Override public PronunciationQueriesImpl getPronunciationQueries() { return pronunciationQueries; }
    @Override public SerializableQueriesImpl getSerializableQueries() { return serializableQueries; }
    @Override public SharedExercisePreferenceQueriesImpl getSharedExercisePreferenceQueries() { return sharedExercisePreferenceQueries; }
    @Override public TipStateQueriesImpl getTipStateQueries() { return tipStateQueries; }

    /**
     * Holds the one adapter for TipStateDb's nullable lastShowedAt INTEGER column; AppDatabase
     * fills it with a DateTimeAdapter.
     */
    public static final class TipStateDbAdapter {
        public final ColumnAdapter<u.b.a.d, Long> lastShowedAtAdapter;

        public TipStateDbAdapter(ColumnAdapter<u.b.a.d, Long> lastShowedAtAdapter) {
            this.lastShowedAtAdapter = lastShowedAtAdapter;
        }
    }

    /**
     * Holds the one adapter for KeyValueDb's value column; AppDatabase fills it with a
     * TextAdapter.
     */
    public static final class KeyValueDbAdapter {
        public final ColumnAdapter<String, String> valueAdapter;

        public KeyValueDbAdapter(ColumnAdapter<String, String> valueAdapter) {
            this.valueAdapter = valueAdapter;
        }
    }

    /** A date as its Unix milliseconds. */
    static final class DateTimeAdapter implements ColumnAdapter<u.b.a.d, Long> {
        @Override public u.b.a.d decode(Long value) { return new u.b.a.d(value); }
        @Override public Long encode(u.b.a.d value) { return (long) value.g; }
    }

    /** An enum constant as its name. */
    static final class EnumAdapter<E extends Enum<E>> implements ColumnAdapter<E, String> {
        /**
         * Kept because the erased type parameter E cannot be looked up at run time, and
         * Enum.valueOf needs the class.
         */
        private final Class<E> type;

        EnumAdapter(Class<E> type) { this.type = type; }

        /**
         * Enum.valueOf throws IllegalArgumentException for text that names no constant of the
         * type. Matching is case-sensitive, so "desc" does not decode to Desc.
         */
        @Override public E decode(String value) { return Enum.valueOf(type, value); }
        @Override public String encode(E value) { return value.name(); }
    }

    /** A set of ids as their comma-separated list. */
    static final class IdSetAdapter implements ColumnAdapter<Set<Long>, String> {
        @Override
        public Set<Long> decode(String value) {
            // A LinkedHashSet keeps the stored order and drops repeats; for example, "7,3,7"
            // decodes to 7 then 3.
            Set<Long> ids = new LinkedHashSet<>();
            // Splitting "" gives one empty piece, so an empty column decodes to an empty set. The
            // isEmpty check also skips the gap in "3,,7". A non-numeric piece makes Long.valueOf
            // throw NumberFormatException.
            for (String id : value.split(",")) {
                if (!id.isEmpty()) {
                    ids.add(Long.valueOf(id));
                }
            }
            return ids;
        }

        @Override
        public String encode(Set<Long> value) {
            StringBuilder text = new StringBuilder();
            for (Long id : value) {
                // Every id but the first is preceded by a comma: {3, 7} becomes "3,7" and an empty
                // set becomes "". decode turns both back into the same set.
                text.append(text.length() == 0 ? "" : ",").append(id);
            }
            return text.toString();
        }
    }

    /** A language as its IETF tag. */
    static final class LocaleAdapter implements ColumnAdapter<Locale, String> {
        /**
         * Round trip: Locale("en", "US") is stored as "en-US" and read back as an equal locale.
         */
        @Override public Locale decode(String value) { return Locale.forLanguageTag(value); }
        @Override public String encode(Locale value) { return value.toLanguageTag(); }
    }

    /** An interval as its months and milliseconds. */
    static final class SpanAdapter implements ColumnAdapter<DateTimeSpan, String> {
        @Override
        public DateTimeSpan decode(String value) {
            // Splits on the single space that encode writes; text without a space fails at
            // parts[1] with ArrayIndexOutOfBoundsException.
            String[] parts = value.split(" ");
            // Years, weeks, days, hours, minutes and seconds are passed as 0, so the two stored
            // numbers fill only the months and milliseconds slots. For example, "1 172800000"
            // gives 1 month plus 172800000 ms, which is two days.
            return new DateTimeSpan(0, Integer.parseInt(parts[0]), 0, 0, 0, 0, 0,
                    Double.parseDouble(parts[1]));
        }

        @Override
        public String encode(DateTimeSpan value) {
            // Writes the month count, one space, then the millisecond total, the form that decode
            // splits back apart.
            return value.getTotalMonths() + " " + value.getTotalMilliseconds();
        }
    }

    /** A value kept as the text it is. */
    static final class TextAdapter implements ColumnAdapter<String, String> {
        /**
         * Identity both ways, so the stored text equals the string given to
         * KeyValueQueries.replace.
         */
        @Override public String decode(String value) { return value; }
        @Override public String encode(String value) { return value; }
    }

    /** Version 1 of the schema: the tables of every query group and the one deck review preference. */
    static final class AppSchema implements SqlDriver.Schema {
        @Override
        public int getVersion() {
            return 1;
        }

        @Override
        public void onCreate(SqlDriver driver) {
            // No table declares a foreign key, so creation order does not matter. Booleans are
            // INTEGER columns holding 0 or 1, and the nullable columns are those without NOT NULL.
            String[] tables = {
                "CardDb (id INTEGER NOT NULL PRIMARY KEY, deckId INTEGER NOT NULL, ordinal INTEGER NOT NULL,"
                    + " question TEXT NOT NULL, answer TEXT NOT NULL, lap INTEGER NOT NULL, isLearned INTEGER NOT NULL,"
                    + " grade INTEGER NOT NULL, lastTestedAt INTEGER, favorite INTEGER NOT NULL, history TEXT NOT NULL,"
                    + " isUnfamiliar INTEGER NOT NULL)",
                "DeckDb (id INTEGER NOT NULL PRIMARY KEY, name TEXT NOT NULL, createdAt INTEGER NOT NULL,"
                    + " lastTestedAt INTEGER, exercisePreferenceId INTEGER NOT NULL, isPinned INTEGER NOT NULL)",
                "DeckListDb (id INTEGER NOT NULL PRIMARY KEY, name TEXT NOT NULL, color INTEGER NOT NULL,"
                    + " deckIds TEXT NOT NULL)",
                "DeckReviewPreferenceDb (id INTEGER NOT NULL PRIMARY KEY, deckListId INTEGER,"
                    + " deckSortingCriterion TEXT NOT NULL, deckSortingDirection TEXT NOT NULL,"
                    + " displayOnlyDecksAvailableForExercise INTEGER NOT NULL, newDecksFirst INTEGER NOT NULL)",
                "ExercisePreferenceDb (id INTEGER NOT NULL PRIMARY KEY, name TEXT NOT NULL, randomOrder INTEGER NOT NULL,"
                    + " pronunciationId INTEGER NOT NULL, cardInversion TEXT NOT NULL, isQuestionDisplayed INTEGER NOT NULL,"
                    + " testingMethod TEXT NOT NULL, intervalSchemeId INTEGER, gradingId INTEGER NOT NULL,"
                    + " timeForAnswer INTEGER NOT NULL, pronunciationPlanId INTEGER NOT NULL)",
                "FileFormatDb (id INTEGER NOT NULL PRIMARY KEY, name TEXT NOT NULL, extension TEXT NOT NULL,"
                    + " delimiter TEXT NOT NULL, trailingDelimiter INTEGER NOT NULL, quoteCharacter TEXT, quoteMode TEXT,"
                    + " escapeCharacter TEXT, nullString TEXT, ignoreSurroundingSpaces INTEGER NOT NULL, trim INTEGER NOT NULL,"
                    + " ignoreEmptyLines INTEGER NOT NULL, recordSeparator TEXT, commentMarker TEXT,"
                    + " skipHeaderRecord INTEGER NOT NULL, header TEXT, ignoreHeaderCase INTEGER NOT NULL,"
                    + " allowDuplicateHeaderNames INTEGER NOT NULL, allowMissingColumnNames INTEGER NOT NULL,"
                    + " headerComments TEXT, autoFlush INTEGER NOT NULL)",
                "GradingDb (id INTEGER NOT NULL PRIMARY KEY, onFirstCorrectAnswer TEXT NOT NULL,"
                    + " onFirstWrongAnswer TEXT NOT NULL, askAgain INTEGER NOT NULL, onRepeatedCorrectAnswer TEXT NOT NULL,"
                    + " onRepeatedWrongAnswer TEXT NOT NULL)",
                "IntervalDb (id INTEGER NOT NULL PRIMARY KEY, intervalSchemeId INTEGER NOT NULL, grade INTEGER NOT NULL,"
                    + " value TEXT NOT NULL)",
                "IntervalSchemeDb (id INTEGER NOT NULL PRIMARY KEY)",
                "KeyValueDb (id INTEGER NOT NULL PRIMARY KEY, value TEXT NOT NULL)",
                "PronunciationDb (id INTEGER NOT NULL PRIMARY KEY, questionLanguage TEXT,"
                    + " questionAutoSpeaking INTEGER NOT NULL, answerLanguage TEXT, answerAutoSpeaking INTEGER NOT NULL,"
                    + " speakTextInBrackets INTEGER NOT NULL)",
                "SerializableDb (key TEXT NOT NULL PRIMARY KEY, jsonData TEXT NOT NULL)",
                "SharedExercisePreferenceDb (exercisePreferenceId INTEGER NOT NULL)",
                "TipStateDb (id INTEGER NOT NULL PRIMARY KEY, needToShow INTEGER NOT NULL, lastShowedAt INTEGER)",
            };
            for (String table : tables) {
                // Each entry becomes a full statement, for example "CREATE TABLE IntervalSchemeDb
                // (id INTEGER NOT NULL PRIMARY KEY)", run with no identifier, no parameters and no
                // binder. Without IF NOT EXISTS, a table that is already present makes the
                // statement fail, so this must run only on a new file.
                driver.execute(null, "CREATE TABLE " + table, 0, null);
            }
            // Seeds row id 1 so a deck review preference exists from the first start: no deck
            // list, decks sorted by LastTestedAt in descending order,
            // displayOnlyDecksAvailableForExercise off (0) and newDecksFirst on (1).
            driver.execute(null, "INSERT INTO DeckReviewPreferenceDb VALUES (?, ?, ?, ?, ?, ?)", 6, statement -> {
                statement.bindLong(1, 1L);
                // Binding null writes SQL NULL into the nullable deckListId column.
                statement.bindLong(2, null);
                // name() writes exactly the text that EnumAdapter.decode reads back through
                // deckReviewPreferenceAdapter.
                statement.bindString(3, SortCriterion.LastTestedAt.name());
                statement.bindString(4, DeckSorting.Direction.Desc.name());
                statement.bindLong(5, 0L);
                statement.bindLong(6, 1L);
                // The binder is a Kotlin function type, so the Java lambda must end by returning
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }

        @Override
        public void onUpgrade(SqlDriver driver, int oldVersion, int newVersion) {
            // Version 1 is the first: there is nothing older to upgrade from.
        }
    }
}
