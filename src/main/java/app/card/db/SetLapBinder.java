package app.card.db;

public final class SetLapBinder
        extends s3.p.c.l
        implements s3.p.b.l {
    public final int lap;

    public final long id;

    public SetLapBinder(int lap, long id) {
        super(1);
        this.lap = lap;
        this.id = id;
    }

    @Override
    public Object C(Object input) {
        u.g.a.k.c statement = (u.g.a.k.c) input;
        s3.p.c.k.e(statement, "$receiver");
        statement.e(1, (long) lap);
        statement.e(2, id);
        return s3.i.a;
    }
}
