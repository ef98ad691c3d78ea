// Stands for the class into which the minifier merged static functions of several libraries and
// of the project; each member says which function it is.
package r3.w;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import java.util.List;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class w {
    private w() {}

    /** kotlin.LazyKt.lazy */
    public static <T> s3.b<T> a2(s3.p.b.a<? extends T> initializer) {
        kotlin.Lazy<? extends T> lazy = LazyKt.lazy(initializer);
        return new s3.b<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    /** com.squareup.sqldelight.QueryKt.Query: a query that runs one statement with no arguments */
    public static <T> u.g.a.c<T> j(int identifier, List<? extends Query<?>> queries, SqlDriver driver,
                                   String fileName, String label, String query,
                                   Function1<? super SqlCursor, ? extends T> mapper) {
        return new u.g.a.c<T>(queries, mapper::invoke) {
            @Override
            public u.g.a.k.a a() {
                return (u.g.a.k.a) driver.executeQuery(identifier, query, 0, null);
            }

            @Override
            public String toString() {
                return fileName + ":" + label;
            }
        };
    }

    /** com.squareup.sqldelight.db.SqlDriver.DefaultImpls.execute$default: execute with no binders */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void n0(SqlDriver driver, Integer identifier, String sql, int parameters,
                          Function1 binders, int mask, Object marker) {
        driver.execute(identifier, sql, parameters, (mask & 8) != 0 ? null : binders);
    }
}
