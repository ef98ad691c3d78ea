package app.card.db;

public final class NameBinder extends s3.p.c.l implements s3.p.b.l<u.g.a.k.c, s3.i> {
    public final long id;
    public final String name;

    public NameBinder(String name, long id) {
        super(1);
        this.name = name;
        this.id = id;
    }

    @Override // s3.p.b.l
    public s3.i C(u.g.a.k.c receiver) {
        u.g.a.k.c statement = receiver;
        s3.p.c.k.e(statement, "$receiver");
        statement.bindString(1, this.name);
        statement.e(2, this.id);
        return s3.i.a;
    }
}
