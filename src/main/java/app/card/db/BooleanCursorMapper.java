package app.card.db;

public final class BooleanCursorMapper
        extends s3.p.c.l
        implements s3.p.b.l {
    public static final BooleanCursorMapper INSTANCE = new BooleanCursorMapper();

    public BooleanCursorMapper() {
        super(1);
    }

    @Override
    public Object C(Object input) {
        u.g.a.k.a cursor = (u.g.a.k.a) input;
        s3.p.c.k.e(cursor, "cursor");
        Long value = cursor.c(0);
        s3.p.c.k.c(value);
        return value.longValue() == 1L;
    }
}
