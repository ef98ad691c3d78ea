package app.card.db;

public final class IntervalSchemeIdBinder extends s3.p.c.l implements s3.p.b.l<u.g.a.k.c, s3.i> {
    public final Long intervalSchemeId;
    public final long id;

    public IntervalSchemeIdBinder(Long intervalSchemeId, long id) {
        super(1);
        this.intervalSchemeId = intervalSchemeId;
        this.id = id;
    }

    @Override // s3.p.b.l
    public s3.i C(u.g.a.k.c receiver) {
        u.g.a.k.c statement = receiver;
        s3.p.c.k.e(statement, "$receiver");
        statement.e(1, this.intervalSchemeId);
        statement.e(2, this.id);
        return s3.i.a;
    }
}
