/*
 * Function object that runs execute on the ExecutableStatement passed in and returns Unit;
 * SqlDriverImpl.execute hands the shared INSTANCE to withStatement as the block.
 */
package app.db.driver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ExecuteFunction extends FunctionReferenceImpl implements Function1 {
    public static final ExecuteFunction INSTANCE = new ExecuteFunction();

    @Override
    public Object invoke(Object o) {
        ExecutableStatement statement = (ExecutableStatement) o;
        statement.execute();
        return Unit.INSTANCE;
    }

    public ExecuteFunction() {
        super(1, ExecutableStatement.class, "execute", "execute()V", 0);
    }
}
