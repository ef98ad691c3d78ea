/*
 * Query statement that holds no compiled program: binds are recorded per index and replayed when
 * Android runs the query, which reads the SQL from this object and calls bindTo. executeQuery
 * passes the object itself to database.query and wraps the resulting Cursor in an AndroidCursor.
 */
package app.db.driver;

import java.util.LinkedHashMap;
import java.util.Map;

import app.db.api.SqlCursor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Statement for queries only. Bindings are recorded as binders and replayed by bindTo when the
 * database runs the query. execute always throws.
 */
public final class SqlQuery implements SupportSQLiteQuery, ExecutableStatement {
    public final String sql;
    public final SupportSQLiteDatabase database;
    /**
     * Keyed by parameter index, so binding an index again replaces its binder while keeping its
     * place in replay order; entries survive reuse of this object from the statement cache.
     */
    public final Map<Integer, Function1<SupportSQLiteProgram, Unit>> parameters;
    public final int argCount;

    public SqlQuery(String sql, SupportSQLiteDatabase database, int argCount) {
        this.sql = sql;
        this.database = database;
        this.argCount = argCount;
        parameters = new LinkedHashMap<>();
    }

    @Override
    public void bindLong(int index, Long value) {
        parameters.put(index, new LongBinder(value, index));
    }

    @Override
    public void bindString(int index, String value) {
        parameters.put(index, new StringBinder(value, index));
    }

    @Override
    public void bindBytes(int index, byte[] value) {
        // The lambda captures value and index, so the array is read only when the query runs.
        parameters.put(index, program -> {
            if (value == null) {
                program.bindNull(index);
            } else {
                program.bindBlob(index, value);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void bindDouble(int index, Double value) {
        parameters.put(index, program -> {
            if (value == null) {
                program.bindNull(index);
            } else {
                program.bindDouble(index, value);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public SqlCursor executeQuery() {
        // Nothing reaches the database before this call; bindTo is invoked from inside query.
        return new AndroidCursor(database.query(this));
    }

    @Override
    public void execute() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() {}

    @Override
    public int getArgCount() {
        // Reports the count given at construction, not the number of recorded binders.
        return argCount;
    }

    @Override
    public String getSql() {
        return sql;
    }

    /** Applies the recorded bindings to the given statement. */
    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        for (Function1<SupportSQLiteProgram, Unit> binder : parameters.values()) {
            binder.invoke(statement);
        }
    }

    @Override
    public String toString() {
        return sql;
    }
}
