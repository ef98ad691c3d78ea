/*
 * Cursor contract that steps through rows and reads string or long columns by index.
 */
package app.db.api;

public interface SqlCursor extends com.squareup.sqldelight.db.SqlCursor {
    boolean next();

    String getString(int index);

    Long getLong(int index);
}
