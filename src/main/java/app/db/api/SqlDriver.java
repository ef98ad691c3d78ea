/*
 * Driver contract for running queries and statements with caller-supplied binders, and for opening
 * and reading transactions; Schema supplies a version plus create and upgrade hooks, and each hook
 * receives a driver to run statements with.
 */
package app.db.api;

import com.squareup.sqldelight.Transacter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A database driver which runs statements and queries and manages transactions.
 */
public interface SqlDriver extends com.squareup.sqldelight.db.SqlDriver {
    interface Schema {
        int getVersion();

        void onCreate(SqlDriver driver);

        void onUpgrade(SqlDriver driver, int oldVersion, int newVersion);
    }

    /**
     * binders is called with the prepared statement so it can bind its argCount parameters;
     * identifier may be null.
     */
    SqlCursor executeQuery(Integer identifier,
                           String sql,
                           int argCount,
                           Function1<? super com.squareup.sqldelight.db.SqlPreparedStatement, Unit> binders);

    void execute(Integer identifier,
                 String sql,
                 int argCount,
                 Function1<? super com.squareup.sqldelight.db.SqlPreparedStatement, Unit> binders);

    Transacter.Transaction newTransaction();

    Transacter.Transaction currentTransaction();
}
