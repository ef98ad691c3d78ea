// Stands for androidx.sqlite.db.SupportSQLiteOpenHelper under its minified name; a is its Callback.
package r3.v.a;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface b {
    abstract class a extends SupportSQLiteOpenHelper.Callback {
        public a(int version) {
            super(version);
        }
    }
}
