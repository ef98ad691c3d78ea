package app.card.db;

public final class SetHistoryBinder
        extends s3.p.c.l
        implements s3.p.b.l {
    public final String history;

    public final long id;

    public SetHistoryBinder(String history, long id) {
        super(1);
        this.history = history;
        this.id = id;
    }

    @Override
    public Object C(Object input) {
        u.g.a.k.c statement = (u.g.a.k.c) input;
        s3.p.c.k.e(statement, "$receiver");
        statement.bindString(1, history);
        statement.e(2, id);
        return s3.i.a;
    }
}
