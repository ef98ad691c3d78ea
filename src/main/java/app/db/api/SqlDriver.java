package app.db.api;

import java.io.Closeable;

import app.db.Transacter;

import s3.i;
import s3.p.b.l;

/** A database driver which runs statements and queries and manages transactions.
 */
public interface SqlDriver extends Closeable {
    /**
     * Version, creation and upgrade steps for the database schema.
     */
    interface Schema {
        int getVersion();

        void onCreate(SqlDriver driver);

        void onUpgrade(SqlDriver driver, int oldVersion, int newVersion);
    }

    /**
     * A non-null identifier lets SqlDriverImpl cache the compiled statement under that key and
     * reuse it. With null, the statement is closed after one use.
     */
    SqlCursor executeQuery(Integer identifier,
                           String sql,
                           int argCount,
                           l<? super SqlPreparedStatement, i> binders);

    void execute(Integer identifier,
                 String sql,
                 int argCount,
                 l<? super SqlPreparedStatement, i> binders);

    Transacter.Transaction beginTransaction();

    Transacter.Transaction currentTransaction();
}
