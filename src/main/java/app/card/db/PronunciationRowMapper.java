/*
 * Turns one row of SELECT * FROM PronunciationDb into whatever the supplied six-argument mapper
 * builds. It reads the columns by position, decodes the two Locale columns through the database's
 * adapters, turns the three flag columns into booleans and passes all six values to the mapper in
 * column order.
 */
package app.card.db;

import app.db.model.PronunciationDb;
import com.squareup.sqldelight.db.SqlCursor;
import java.util.Locale;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;

public final class PronunciationRowMapper extends Lambda<PronunciationDb> implements Function1<SqlCursor, PronunciationDb> {
  public final PronunciationQueriesImpl queries;

  public final Function6<Long, Locale, Boolean, Locale, Boolean, Boolean, PronunciationDb> mapper;

  public PronunciationRowMapper(PronunciationQueriesImpl queries, Function6<Long, Locale, Boolean, Locale, Boolean, Boolean, PronunciationDb> mapper) {
    super(1);
    this.queries = queries;
    this.mapper = mapper;
  }

  @Override
  public PronunciationDb invoke(SqlCursor cursor) {
    // Column order is 0 id, 1 question language, 2 question flag, 3 answer language, 4 answer
    // flag, 5 speak-in-brackets flag. The id and the flags must be non-null or a
    // NullPointerException is thrown. A NULL language stays null, and a flag is true only when the
    // stored value is exactly 1.
    return mapper.invoke(Objects.requireNonNull(cursor.getLong(0))
, cursor.getString(1)
 == null ? null : queries.database.pronunciationDbAdapter.questionLanguageAdapter.decode(cursor.getString(1)
), cursor.getLong(2)
.longValue() == 1L, cursor.getString(3)
 == null ? null : queries.database.pronunciationDbAdapter.answerLanguageAdapter.decode(cursor.getString(3)
), cursor.getLong(4)
.longValue() == 1L, cursor.getLong(5)
.longValue() == 1L);
  }
}
