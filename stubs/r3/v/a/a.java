// Stands for androidx.sqlite.db.SupportSQLiteDatabase under its minified name: m is compileStatement
// and n is query. The real type is implemented inside androidx, so this one holds it.
package r3.v.a;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.io.IOException;

public final class a {
    public final SupportSQLiteDatabase database;

    public a(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public r3.v.a.e.d m(String sql) {
        return new r3.v.a.e.d(database.compileStatement(sql));
    }

    public Cursor n(d query) {
        return database.query(query);
    }

    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void close() throws IOException {
        database.close();
    }
}
