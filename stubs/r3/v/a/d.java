// Stands for androidx.sqlite.db.SupportSQLiteQuery under its minified name: a is getSql and d is
// bindTo.
package r3.v.a;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public interface d extends SupportSQLiteQuery {
    String a();

    void d(c program);

    @Override
    default String getSql() {
        return a();
    }

    @Override
    default void bindTo(SupportSQLiteProgram program) {
        d(new c(program));
    }
}
