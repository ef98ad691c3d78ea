/*
 * Wraps a compiled SupportSQLiteStatement, so binds go straight to it and null values are bound as
 * NULL. It serves only non-query statements, so executeQuery throws.
 */
package app.db.driver;

import app.db.api.SqlCursor;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.io.IOException;

public final class StatementWrapper implements ExecutableStatement {
    public final SupportSQLiteStatement statement;

    public StatementWrapper(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void bindString(int index, String string) {
        if (string == null) {
            // A null string becomes SQL NULL rather than an empty string.
            statement.bindNull(index);
        } else {
            statement.bindString(index, string);
        }
    }

    @Override
    public void bindLong(int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    @Override
    public void bindBytes(int index, byte[] value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindBlob(index, value);
        }
    }

    @Override
    public void bindDouble(int index, Double value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindDouble(index, value);
        }
    }

    @Override
    public SqlCursor executeQuery() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void execute() {
        // Runs the statement with the values currently bound to it.
        statement.execute();
    }

    @Override
    public void close() {
        try {
            statement.close();
        } catch (IOException e) {
            // close here declares no checked exception, so the IOException from the wrapped
            // statement is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
