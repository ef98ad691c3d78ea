/*
 * Binds the parameters of the tip-state write statements, one instance per statement, with kind
 * picking the placeholder order. needToShow is bound as 1 or 0. lastShowedAt, when present, goes
 * through the database's lastShowedAt adapter before it is bound, and its slot gets null when it
 * is absent. TipStateQueriesImpl builds one binder of each kind and hands them to the driver.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import u.b.a.d;

// kind 0 binds the UPDATE statement, kind 1 binds the INSERT OR IGNORE statement.
public final class TipStateBinder extends Lambda implements Function1 {
  public final int kind;
  public final long id;
  public final Object queries;
  public final Object lastShowedAt;
  public final boolean needToShow;

  @Override
  public final Object invoke(Object o) {
    // Stays null when lastShowedAt is null, so that placeholder is bound as SQL NULL.
    Long encodedLastShowedAt = null;
    if (kind != 0) {
      if (kind != 1) {
        throw new NullPointerException();
      }
      SqlPreparedStatement statement = (SqlPreparedStatement) o;
      // Order matches the INSERT column list: id, needToShow, lastShowedAt.
      statement.bindLong(1, id);
      statement.bindLong(2, needToShow ? 1L : 0L);
      d showedAt = (d) lastShowedAt;
      if (showedAt != null) {
        encodedLastShowedAt = ((TipStateQueriesImpl) queries).database.tipStateDbAdapter
            .lastShowedAtAdapter.encode(new d(showedAt.g)).longValue();
      }
      statement.bindLong(3, encodedLastShowedAt);
      return Unit.INSTANCE;
    }
    SqlPreparedStatement statement = (SqlPreparedStatement) o;
    // UPDATE order: the two SET values come first, then the id for the WHERE clause as the third
    // placeholder.
    statement.bindLong(1, needToShow ? 1L : 0L);
    d showedAt = (d) lastShowedAt;
    if (showedAt != null) {
      encodedLastShowedAt = ((TipStateQueriesImpl) queries).database.tipStateDbAdapter
          .lastShowedAtAdapter.encode(new d(showedAt.g)).longValue();
    }
    statement.bindLong(2, encodedLastShowedAt);
    statement.bindLong(3, id);
    return Unit.INSTANCE;
  }

  public TipStateBinder(int kind, long id, Object queries, Object lastShowedAt, boolean needToShow) {
    super(1);
    this.kind = kind;
    this.id = id;
    this.queries = queries;
    this.lastShowedAt = lastShowedAt;
    this.needToShow = needToShow;
  }
}
