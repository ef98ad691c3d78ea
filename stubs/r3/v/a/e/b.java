// Stands for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper under its minified name:
// a().e() is getWritableDatabase. The real class is package-private, so this one holds it.
package r3.v.a.e;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class b implements r3.v.a.b {
    public final SupportSQLiteOpenHelper helper;

    public b(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public b a() {
        return this;
    }

    public r3.v.a.a e() {
        return new r3.v.a.a(helper.getWritableDatabase());
    }

    public void close() {
        helper.close();
    }
}
