// Stands for androidx.sqlite.db.framework.FrameworkSQLiteStatement under its minified name: g is
// the statement that binds and h the one that runs; both are the one compiled statement.
package r3.v.a.e;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.io.IOException;

public final class d {
    public final SupportSQLiteStatement g;
    public final SupportSQLiteStatement h;

    public d(SupportSQLiteStatement statement) {
        g = statement;
        h = statement;
    }

    public void close() {
        try {
            h.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
