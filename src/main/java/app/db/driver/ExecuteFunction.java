package app.db.driver;

import s3.i;
import s3.p.b.l;
import s3.p.c.j;

/**
 * Shared block for withStatement that runs the statement through execute.
 */
public final class ExecuteFunction extends j implements l {
    public static final ExecuteFunction INSTANCE = new ExecuteFunction();

    @Override
    public Object C(Object o) {
        ExecutableStatement statement = (ExecutableStatement) o;
        statement.execute();
        return i.a;
    }

    public ExecuteFunction() {
        super(1, ExecutableStatement.class, "execute", "execute()V", 0);
    }
}
