package app.card.db;

public final class DeleteByDeckIdAndOrdinalBinder
        extends s3.p.c.l
        implements s3.p.b.l {
    public final long deckId;

    public final int ordinal;

    public DeleteByDeckIdAndOrdinalBinder(long deckId, int ordinal) {
        super(1);
        this.deckId = deckId;
        this.ordinal = ordinal;
    }

    @Override
    public Object C(Object input) {
        u.g.a.k.c statement = (u.g.a.k.c) input;
        s3.p.c.k.e(statement, "$receiver");
        statement.e(1, deckId);
        statement.e(2, (long) ordinal);
        return s3.i.a;
    }
}
