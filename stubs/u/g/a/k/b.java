// Stands for com.squareup.sqldelight.db.SqlDriver under its minified name: d is executeQuery and
// o is execute.
package u.g.a.k;

import com.squareup.sqldelight.db.SqlDriver;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface b extends SqlDriver {
    default a d(Integer identifier, String sql, int parameters, Function1 binders) {
        return (a) executeQuery(identifier, sql, parameters, binders);
    }

    default void o(Integer identifier, String sql, int parameters, Function1 binders) {
        execute(identifier, sql, parameters, binders);
    }
}
