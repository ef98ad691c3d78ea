/*
 * Binds a SerializableDb to a two-placeholder statement, putting its key in placeholder 1 and its
 * JSON text in placeholder 2.
 */
package app.card.db;

import app.card.data.model.SerializableDb;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindSerializableDb extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
  public final SerializableDb serializableDb;

  public BindSerializableDb(SerializableDb serializableDb) {
    super(1);
    this.serializableDb = serializableDb;
  }

  @Override
  public Unit invoke(SqlPreparedStatement statement) {
    // This order matches the table's two columns in the REPLACE INTO SerializableDb VALUES (?, ?)
    // statement that uses this binder.
    statement.bindString(1, serializableDb.key);
    statement.bindString(2, serializableDb.jsonData);
    return Unit.INSTANCE;
  }
}
