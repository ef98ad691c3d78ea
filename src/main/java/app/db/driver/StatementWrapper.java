package app.db.driver;

import app.db.api.SqlCursor;

/**
 * Statement for updates only. It binds straight onto the compiled statement, and executeQuery
 * always throws.
 */
public final class StatementWrapper implements ExecutableStatement {
    public final r3.v.a.e.d statement;

    public StatementWrapper(r3.v.a.e.d statement) {
        this.statement = statement;
    }

    @Override
    public void bindString(int index, String string) {
        // A null value binds SQL NULL rather than reaching bindString.
        if (string == null) {
            statement.g.bindNull(index);
        } else {
            statement.g.bindString(index, string);
        }
    }

    @Override
    public void bindLong(int index, Long value) {
        if (value == null) {
            statement.g.bindNull(index);
        } else {
            long longValue = value;
            statement.g.bindLong(index, longValue);
        }
    }

    @Override
    public void bindBytes(int index, byte[] value) {
        if (value == null) {
            statement.g.bindNull(index);
        } else {
            statement.g.bindBlob(index, value);
        }
    }

    @Override
    public void bindDouble(int index, Double value) {
        if (value == null) {
            statement.g.bindNull(index);
        } else {
            statement.g.bindDouble(index, value);
        }
    }

    @Override
    public SqlCursor executeQuery() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void execute() {
        statement.h.execute();
    }

    @Override
    public void close() {
        statement.close();
    }
}
