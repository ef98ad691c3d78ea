/*
 * Deferred binding of one nullable long to a fixed index: SqlQuery stores it, and invoke later
 * applies it to whatever program is passed, binding NULL when the value is null.
 */
package app.db.driver;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.sqlite.db.SupportSQLiteProgram;

public final class LongBinder extends Lambda implements Function1 {
    public final Long value;
    public final int index;

    @Override
    public Object invoke(Object o) {
        SupportSQLiteProgram program = (SupportSQLiteProgram) o;
        if (value == null) {
            program.bindNull(index);
        } else {
            program.bindLong(index, value);
        }
        return Unit.INSTANCE;
    }

    public LongBinder(Long value, int index) {
        super(1);
        this.value = value;
        this.index = index;
    }
}
