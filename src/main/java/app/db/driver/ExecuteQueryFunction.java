/*
 * Function object that runs executeQuery on the ExecutableStatement passed in and returns its
 * cursor; SqlDriverImpl.executeQuery hands the shared INSTANCE to withStatement as the block.
 */
package app.db.driver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ExecuteQueryFunction extends FunctionReferenceImpl implements Function1 {
    public static final ExecuteQueryFunction INSTANCE = new ExecuteQueryFunction();

    @Override
    public Object invoke(Object o) {
        ExecutableStatement statement = (ExecutableStatement) o;
        return statement.executeQuery();
    }

    public ExecuteQueryFunction() {
        super(1, ExecutableStatement.class, "executeQuery", "executeQuery()Lcom/squareup/sqldelight/db/SqlCursor;", 0);
    }
}
