package app.card.db;

public final class SetFavoriteBinder
        extends s3.p.c.l
        implements s3.p.b.l {
    public final boolean favorite;

    public final long id;

    public SetFavoriteBinder(boolean favorite, long id) {
        super(1);
        this.favorite = favorite;
        this.id = id;
    }

    @Override
    public Object C(Object input) {
        u.g.a.k.c statement = (u.g.a.k.c) input;
        s3.p.c.k.e(statement, "$receiver");
        statement.e(1, favorite ? 1L : 0L);
        statement.e(2, id);
        return s3.i.a;
    }
}
