/*
 * Prepared statement that can also run itself, either as a query yielding a cursor or as a plain
 * statement.
 */
package app.db.driver;

import app.db.api.SqlCursor;
import app.db.api.SqlPreparedStatement;

public interface ExecutableStatement extends SqlPreparedStatement {
    SqlCursor executeQuery();

    void execute();

    void close();
}
