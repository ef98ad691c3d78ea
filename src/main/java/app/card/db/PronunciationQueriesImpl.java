/*
 * Runs the SQL for the PronunciationDb table through a SqlDriver: one insert, four single-column
 * updates, a delete of rows no longer referenced from ExercisePreferenceDb, and two reads, one for
 * all rows and one for whether an id exists. Each write executes its statement and then calls
 * notifyQueries with the same identifier. It passes a function that joins the listener lists of
 * both reads, taken from the database's pronunciationQueries instance, so live queries re-run
 * after any change. Reads are Query objects that register in those lists. Locale columns are
 * encoded and decoded through the database's pronunciationDbAdapter.
 */
package app.card.db;

import app.db.model.PronunciationDb;
import app.db.model.PronunciationQueries;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import com.squareup.sqldelight.QueryKt;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PronunciationQueriesImpl extends TransacterImpl implements PronunciationQueries {
  /**
   * Owning database, which supplies the Locale column adapters and the pronunciationQueries
   * instance whose listener lists every write notifies.
   */
  public final AppDatabase database;

  public final SqlDriver driver;

  /**
   * Listeners of selectAll queries; copy-on-write, so the list can be iterated during notification
   * while queries add or remove themselves.
   */
  public final List<Query<?>> selectAllListeners;

  /**
   * Listeners of exists queries; every write notifies this list together with selectAllListeners.
   */
  public final List<Query<?>> listeners;

  public PronunciationQueriesImpl(final AppDatabase database, SqlDriver driver) {
    super(driver);
    this.database = database;
    this.driver = driver;
    this.selectAllListeners = new CopyOnWriteArrayList<Query<?>>();
    this.listeners = new CopyOnWriteArrayList<Query<?>>();
  }

  @Override
  public Query<PronunciationDb> selectAll() {
    // SELECT * relies on column order, because PronunciationRowMapper reads columns 0 to 5 by
    // position and then hands the values to PronunciationDbMapper.
    return QueryKt.Query(-814202252, selectAllListeners, driver, "Pronunciation.sq", "selectAll", "SELECT * FROM PronunciationDb", new PronunciationRowMapper(this, PronunciationDbMapper.INSTANCE));
  }

  @Override
  public void setSpeakTextInBrackets(final boolean speakTextInBrackets, final long id) {
    // The write runs before the notification, so listeners re-query only after the row has
    // changed.
    driver.execute(-264900491, "UPDATE PronunciationDb SET speakTextInBrackets = ? WHERE id = ?", 2, new BindSpeakTextInBrackets(speakTextInBrackets, id));
    notifyQueries(-264900491, new Function0<List<Query<?>>>() {
        @Override
        public List<Query<?>> invoke() {
          // The joined list is built only when notifyQueries invokes this function, so queries
          // registered up to that moment are included and both selectAll and exists results
          // refresh.
          PronunciationQueriesImpl queries = database.pronunciationQueries;
          return CollectionsKt.plus(queries.selectAllListeners, queries.listeners);
        }
      }
);
  }

  @Override
  public void setAnswerAutoSpeaking(final boolean answerAutoSpeaking, final long id) {
    driver.execute(-1652205097, "UPDATE PronunciationDb SET answerAutoSpeaking = ? WHERE id = ?", 2, new BindAnswerAutoSpeaking(answerAutoSpeaking, id));
    notifyQueries(-1652205097, new Function0<List<Query<?>>>() {
        @Override
        public List<Query<?>> invoke() {
          PronunciationQueriesImpl queries = database.pronunciationQueries;
          return CollectionsKt.plus(queries.selectAllListeners, queries.listeners);
        }
      }
);
  }

  @Override
  public void insert(final PronunciationDb pronunciationDb) {
    // The six placeholders follow the table's column order: id, question language, question flag,
    // answer language, answer flag, speak-in-brackets flag.
    driver.execute(513550762, "INSERT INTO PronunciationDb VALUES (?, ?, ?, ?, ?, ?)", 6, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(SqlPreparedStatement statement) {
          statement.bindLong(1, pronunciationDb.pronunciationId);
          // A null Locale is bound as SQL NULL; otherwise the question-language adapter encodes it
          // to a string.
          statement.bindString(2, pronunciationDb.questionLanguage == null ? null : database.pronunciationDbAdapter.questionLanguageAdapter.encode(pronunciationDb.questionLanguage));
          // Booleans are stored as 1 or 0, which PronunciationRowMapper reads back by comparing
          // with 1.
          statement.bindLong(3, pronunciationDb.questionAutoSpeaking ? 1L : 0L);
          statement.bindString(4, pronunciationDb.answerLanguage == null ? null : database.pronunciationDbAdapter.answerLanguageAdapter.encode(pronunciationDb.answerLanguage));
          statement.bindLong(5, pronunciationDb.answerAutoSpeaking ? 1L : 0L);
          statement.bindLong(6, pronunciationDb.speakTextInBrackets ? 1L : 0L);
          return Unit.INSTANCE;
        }
      }
);
    notifyQueries(513550762, new Function0<List<Query<?>>>() {
        @Override
        public List<Query<?>> invoke() {
          PronunciationQueriesImpl queries = database.pronunciationQueries;
          return CollectionsKt.plus(queries.selectAllListeners, queries.listeners);
        }
      }
);
  }

  @Override
  public Query<Boolean> exists(final long id) {
    // Builds a query object without running SQL. The statement runs each time the query executes,
    // and ExistsMapper turns the single result into true or false.
    return new PronunciationExistsQuery<Boolean>(id, ExistsMapper.INSTANCE);
  }

  @Override
  public void deleteOrphans() {
    // Removes each pronunciation row whose id no ExercisePreferenceDb row references; with no
    // parameters the binder is null. Example: with ids 1, 2 and 3 and preferences pointing at 1
    // and 3, only row 2 is deleted.
    driver.execute(-150079086, "DELETE FROM PronunciationDb\nWHERE id NOT IN (SELECT pronunciationId FROM ExercisePreferenceDb)", 0, null);
    notifyQueries(-150079086, new Function0<List<Query<?>>>() {
        @Override
        public List<Query<?>> invoke() {
          PronunciationQueriesImpl queries = database.pronunciationQueries;
          return CollectionsKt.plus(queries.selectAllListeners, queries.listeners);
        }
      }
);
  }

  @Override
  public void setQuestionAutoSpeaking(final boolean questionAutoSpeaking, final long id) {
    driver.execute(653880191, "UPDATE PronunciationDb SET questionAutoSpeaking = ? WHERE id = ?", 2, new BindQuestionAutoSpeaking(questionAutoSpeaking, id));
    notifyQueries(653880191, new Function0<List<Query<?>>>() {
        @Override
        public List<Query<?>> invoke() {
          PronunciationQueriesImpl queries = database.pronunciationQueries;
          return CollectionsKt.plus(queries.selectAllListeners, queries.listeners);
        }
      }
);
  }

  @Override
  public void setAnswerLanguage(final Locale answerLanguage, final long id) {
    // Binds the answer language encoded by its adapter, or SQL NULL when the Locale is null, then
    // the row id.
    driver.execute(-399640688, "UPDATE PronunciationDb SET answerLanguage = ? WHERE id = ?", 2, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(SqlPreparedStatement statement) {
          statement.bindString(1, answerLanguage == null ? null : database.pronunciationDbAdapter.answerLanguageAdapter.encode(answerLanguage));
          statement.bindLong(2, id);
          return Unit.INSTANCE;
        }
      }
);
    notifyQueries(-399640688, new Function0<List<Query<?>>>() {
        @Override
        public List<Query<?>> invoke() {
          PronunciationQueriesImpl queries = database.pronunciationQueries;
          return CollectionsKt.plus(queries.selectAllListeners, queries.listeners);
        }
      }
);
  }

  @Override
  public void setQuestionLanguage(final Locale questionLanguage, final long id) {
    driver.execute(511515960, "UPDATE PronunciationDb SET questionLanguage = ? WHERE id = ?", 2, new Function1<SqlPreparedStatement, Unit>() {
        @Override
        public Unit invoke(SqlPreparedStatement statement) {
          // As with the answer language, a null Locale becomes SQL NULL and any other value goes
          // through the question-language adapter.
          statement.bindString(1, questionLanguage == null ? null : database.pronunciationDbAdapter.questionLanguageAdapter.encode(questionLanguage));
          statement.bindLong(2, id);
          return Unit.INSTANCE;
        }
      }
);
    notifyQueries(511515960, new Function0<List<Query<?>>>() {
        @Override
        public List<Query<?>> invoke() {
          PronunciationQueriesImpl queries = database.pronunciationQueries;
          return CollectionsKt.plus(queries.selectAllListeners, queries.listeners);
        }
      }
);
  }

  /**
   * Query for whether a row with the given id exists. It registers in listeners so writes notify
   * it, and it keeps the id so the id can be bound again on each execution.
   */
  public final class PronunciationExistsQuery<T extends Object> extends Query<T> {
    public final long id;

    public PronunciationExistsQuery(final long id, final Function1<? super SqlCursor, ? extends T> mapper) {
      super(PronunciationQueriesImpl.this.listeners, mapper);
      this.id = id;
    }

    @Override
    public SqlCursor execute() {
      // EXISTS yields a single row holding 1 or 0, which ExistsMapper converts.
      return driver.executeQuery(407984973, "SELECT EXISTS (SELECT * FROM PronunciationDb WHERE id = ?)", 1, new Function1<SqlPreparedStatement, Unit>() {
          @Override
          public Unit invoke(SqlPreparedStatement statement) {
            statement.bindLong(1, id);
            return Unit.INSTANCE;
          }
        }
);
    }

    @Override
    public String toString() {
      // Fixed label naming the source file and the query.
      return "Pronunciation.sq:exists";
    }
  }
}
