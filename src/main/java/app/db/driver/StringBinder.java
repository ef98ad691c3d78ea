package app.db.driver;

import s3.i;
import s3.p.c.l;

/**
 * Binds one String at a fixed index when applied to a statement. A null value binds SQL NULL.
 */
public final class StringBinder extends l implements s3.p.b.l {
    public final String value;
    public final int index;

    @Override
    public Object C(Object o) {
        r3.v.a.c program = (r3.v.a.c) o;
        String value = this.value;
        if (value == null) {
            program.bindNull(index);
        } else {
            program.bindString(index, value);
        }
        return i.a;
    }

    public StringBinder(String value, int index) {
        super(1);
        this.value = value;
        this.index = index;
    }
}
