package app.card.db;

public final class SetOrdinalBinder
        extends s3.p.c.l
        implements s3.p.b.l {
    public final int ordinal;

    public final long id;

    public SetOrdinalBinder(int ordinal, long id) {
        super(1);
        this.ordinal = ordinal;
        this.id = id;
    }

    @Override
    public Object C(Object input) {
        u.g.a.k.c statement = (u.g.a.k.c) input;
        s3.p.c.k.e(statement, "$receiver");
        statement.e(1, (long) ordinal);
        statement.e(2, id);
        return s3.i.a;
    }
}
