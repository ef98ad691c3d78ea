/*
 * Runs SQL on an Android SupportSQLiteDatabase that is opened lazily from either an open helper or
 * a given database, and reuses compiled statements through an LRU cache keyed by the caller's
 * identifier. executeQuery and execute both go through withStatement, which takes a statement from
 * the cache or builds one, binds it, runs it, and then puts it back or closes it. Transactions
 * nest per thread: a ThreadLocal holds the innermost TransactionWrapper, and only the outermost
 * one begins and ends the database transaction. close evicts and closes every cached statement
 * before closing the helper or database.
 */
package app.db.driver;

import android.util.LruCache;

import java.io.IOException;
import java.util.Objects;

import com.squareup.sqldelight.Transacter;

import app.db.api.SqlCursor;
import app.db.api.SqlDriver;
import app.db.api.SqlPreparedStatement;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * SQL driver working on an open helper or on a database that caches prepared statements.
 */
public final class SqlDriverImpl implements SqlDriver {
    /**
     * Null when the driver was built on a database directly; close uses this to decide what to
     * close.
     */
    public final SupportSQLiteOpenHelper openHelper;
    /**
     * Passed to LruCache as its maximum entry count, and LruCache rejects values of zero or below.
     */
    public final int maxCacheSize;

    /**
     * Innermost open transaction for the calling thread, or null; per-thread storage keeps one
     * thread's transactions from nesting into another's.
     */
    public final ThreadLocal<Transacter.Transaction> transactions;

    public final Lazy databaseLazy;

    public final LruCache<Integer, ExecutableStatement> statementCache;

    public final SupportSQLiteDatabase getDatabase() {
        // The first call opens the database through DatabaseProvider; LazyKt.lazy synchronizes by
        // default, so concurrent first calls still open it only once.
        return (SupportSQLiteDatabase) databaseLazy.getValue();
    }

    /**
     * Takes a cached statement for the identifier or creates a new one, binds it and runs the block.
     * Statements with an identifier go back to the cache, others are closed.
     */
    public final <T> T withStatement(final Integer identifier,
                                     Function0<? extends ExecutableStatement> statementFactory,
                                     Function1<? super SqlPreparedStatement, Unit> bindParameters,
                                     Function1<? super ExecutableStatement, ? extends T> block) {
        ExecutableStatement statement = null;
        if (identifier != null) {
            // remove rather than get takes the statement out while it runs, so a nested call with
            // the same identifier builds its own statement instead of rebinding this one.
            statement = statementCache.remove(identifier);
        }
        if (statement == null) {
            statement = statementFactory.invoke();
        }
        try {
            if (bindParameters != null) {
                bindParameters.invoke(statement);
            }
            return block.invoke(statement);
        } finally {
            if (identifier != null) {
                // put returns any statement cached under this identifier in the meantime, for
                // example by such a nested call. LruCache reports that replacement as not evicted,
                // so it is closed here instead. put can also evict the least recently used entry:
                // with maxCacheSize 2 and identifiers 1, 2, 3 used in turn, returning 3 evicts and
                // closes 1.
                ExecutableStatement replaced = statementCache.put(identifier, statement);
                if (replaced != null) {
                    replaced.close();
                }
            } else {
                statement.close();
            }
        }
    }

    @Override
    public void close() throws IOException {
        // evictAll reports each entry as evicted, so entryRemoved closes every cached statement
        // before the database itself closes.
        statementCache.evictAll();
        if (openHelper != null) {
            openHelper.close();
        } else {
            getDatabase().close();
        }
    }

    @Override
    public SqlCursor executeQuery(final Integer identifier,
                                  final String sql, final int argCount,
                                  Function1<? super com.squareup.sqldelight.db.SqlPreparedStatement, Unit> binders) {
        final class QueryFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // A SqlQuery holds no compiled program, so building one is cheap, and its binders
                // are replayed when the query runs.
                return new SqlQuery(sql, getDatabase(), argCount);
            }

            QueryFactory() {
                super(0);
            }
        }

        return (SqlCursor) withStatement(identifier, new QueryFactory(), binders,
                ExecuteQueryFunction.INSTANCE);
    }

    @Override
    public void execute(final Integer identifier,
                        final String sql, int argCount,
                        Function1<? super com.squareup.sqldelight.db.SqlPreparedStatement, Unit> binders) {
        final class StatementFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new StatementWrapper(getDatabase().compileStatement(sql));
            }

            StatementFactory() {
                super(0);
            }
        }

        withStatement(identifier, new StatementFactory(), binders, ExecuteFunction.INSTANCE);
    }

    public SqlDriverImpl(SupportSQLiteOpenHelper openHelper, final SupportSQLiteDatabase database, int maxCacheSize) {
        this.openHelper = openHelper;
        this.maxCacheSize = maxCacheSize;
        // Exactly one of openHelper and database must be non-null. Both or neither throws
        // IllegalArgumentException.
        boolean isOnlyOneNonNull = openHelper != null != (database != null);
        if (!isOnlyOneNonNull) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        transactions = new ThreadLocal<>();

        // Uses the helper's writable database if there is one, else the given database.
        final class DatabaseProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                SupportSQLiteDatabase result;
                if (openHelper != null) {
                    result = openHelper.getWritableDatabase();
                    // If the helper returns null, execution falls through to database, which is
                    // null here because only one of the two was given, so requireNonNull throws.
                    if (result != null) {
                        return result;
                    }
                }
                return Objects.requireNonNull(database);
            }

            DatabaseProvider() {
                super(0);
            }
        }
        databaseLazy = LazyKt.lazy(new DatabaseProvider());

        statementCache = new LruCache<Integer, ExecutableStatement>(this.maxCacheSize) {
            @Override
            public void entryRemoved(boolean evicted, Integer key,
                                     ExecutableStatement oldValue, ExecutableStatement newValue) {
                // Only true evictions close here; remove and replacing puts report evicted as
                // false, so a statement taken out by withStatement stays open while in use.
                if (evicted) {
                    oldValue.close();
                }
            }
        };
    }

    /**
     * Passes the schema version to the base class, and creates or upgrades the database through the
     * schema.
     */
    public static class SchemaCallback extends SupportSQLiteOpenHelper.Callback {
        public final Schema schema;

        public SchemaCallback(Schema schema) {
            // The helper compares this version with the stored one to choose between onCreate and
            // onUpgrade.
            super(schema.getVersion());
            this.schema = schema;
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            // Wraps the database the helper passes in a driver with a one-entry statement cache,
            // so schema code runs its statements through the same driver API.
            schema.onCreate(new SqlDriverImpl(null, db, 1));
        }

        @Override
        public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            schema.onUpgrade(new SqlDriverImpl(null, db, 1), oldVersion, newVersion);
        }
    }

    /**
     * Transaction node linked to the one it encloses; through outerTransaction, the wrappers form
     * a per-thread stack.
     */
    public final class TransactionWrapper extends Transacter.Transaction {
        public final Transacter.Transaction outerTransaction;

        public TransactionWrapper(Transacter.Transaction outerTransaction) {
            this.outerTransaction = outerTransaction;
        }

        @Override
        protected Transacter.Transaction getEnclosingTransaction() {
            return outerTransaction;
        }

        /**
         * Only the outermost transaction commits, or rolls back when it or a nested one failed.
         */
        @Override
        protected void endTransaction(boolean successful) {
            // Nested transactions leave the database alone. Only the outermost one marks success
            // and ends the database transaction, which rolls back if success was not marked.
            if (outerTransaction == null) {
                if (successful) {
                    getDatabase().setTransactionSuccessful();
                }
                getDatabase().endTransaction();
            }
            // Pops this transaction, so the thread's next newTransaction nests under the outer
            // one, or begins a fresh database transaction if there is none.
            transactions.set(outerTransaction);
        }
    }

    @Override
    public Transacter.Transaction newTransaction() {
        Transacter.Transaction transaction = transactions.get();
        TransactionWrapper newTransaction = new TransactionWrapper(transaction);

        transactions.set(newTransaction);

        // Only the outermost transaction opens a database transaction: with two nested calls on
        // one thread, the database transaction begins once and commits when the first-created
        // wrapper ends.
        if (transaction == null) {
            getDatabase().beginTransactionNonExclusive();
        }
        return newTransaction;
    }

    @Override
    public Transacter.Transaction currentTransaction() {
        // Null when the calling thread has no open transaction.
        return transactions.get();
    }
}
