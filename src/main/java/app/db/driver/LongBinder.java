package app.db.driver;

import s3.i;
import s3.p.c.l;

/**
 * Binds one Long at a fixed index when applied to a statement. A null value binds SQL NULL.
 */
public final class LongBinder extends l implements s3.p.b.l {
    public final Long value;
    public final int index;

    @Override
    public Object C(Object o) {
        r3.v.a.c program = (r3.v.a.c) o;
        Long value = this.value;
        if (value == null) {
            program.bindNull(index);
        } else {
            program.bindLong(index, value);
        }
        return i.a;
    }

    public LongBinder(Long value, int index) {
        super(1);
        this.value = value;
        this.index = index;
    }
}
