/*
 * Deferred binding of one nullable string to a fixed index: SqlQuery stores it, and invoke later
 * applies it to whatever program is passed, binding NULL when the value is null.
 */
package app.db.driver;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.sqlite.db.SupportSQLiteProgram;

public final class StringBinder extends Lambda implements Function1 {
    public final String value;
    public final int index;

    @Override
    public Object invoke(Object o) {
        SupportSQLiteProgram program = (SupportSQLiteProgram) o;
        if (value == null) {
            program.bindNull(index);
        } else {
            program.bindString(index, value);
        }
        return Unit.INSTANCE;
    }

    public StringBinder(String value, int index) {
        super(1);
        this.value = value;
        this.index = index;
    }
}
