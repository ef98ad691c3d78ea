// Stands for androidx.sqlite.db.SupportSQLiteProgram under its minified name. The real program
// comes from androidx, so this one holds it.
package r3.v.a;

import androidx.sqlite.db.SupportSQLiteProgram;

public final class c {
    public final SupportSQLiteProgram program;

    public c(SupportSQLiteProgram program) {
        this.program = program;
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }
}
