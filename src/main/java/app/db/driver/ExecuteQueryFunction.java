package app.db.driver;

import s3.p.b.l;
import s3.p.c.j;

/**
 * Shared block for withStatement that returns the cursor from executeQuery.
 */
public final class ExecuteQueryFunction extends j implements l {
    public static final ExecuteQueryFunction INSTANCE = new ExecuteQueryFunction();

    @Override
    public Object C(Object o) {
        ExecutableStatement statement = (ExecutableStatement) o;
        return statement.executeQuery();
    }

    public ExecuteQueryFunction() {
        super(1, ExecutableStatement.class, "executeQuery", "executeQuery()Lcom/squareup/sqldelight/db/SqlCursor;", 0);
    }
}
