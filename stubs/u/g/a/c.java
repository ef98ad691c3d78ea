// Stands for com.squareup.sqldelight.Query under its minified name: a is execute.
package u.g.a;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.db.SqlCursor;
import java.util.List;

public abstract class c<T> extends Query<T> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public c(List<? extends Query<?>> queries, s3.p.b.l<? super u.g.a.k.a, ? extends T> mapper) {
        super((List) queries, (s3.p.b.l<SqlCursor, T>) cursor -> mapper.C((u.g.a.k.a) cursor));
    }

    public abstract u.g.a.k.a a();

    @Override
    public SqlCursor execute() {
        return a();
    }
}
