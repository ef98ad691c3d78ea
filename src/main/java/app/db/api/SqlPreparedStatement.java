/*
 * Binding contract that sets string or long parameters on a prepared statement by index.
 */
package app.db.api;

public interface SqlPreparedStatement extends com.squareup.sqldelight.db.SqlPreparedStatement {
    void bindString(int index, String value);

    void bindLong(int index, Long value);
}
