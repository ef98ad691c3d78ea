package app.card.db;

public final class ExistsMapper extends s3.p.c.l implements s3.p.b.l<u.g.a.k.a, Boolean> {
    public static final ExistsMapper INSTANCE = new ExistsMapper();

    public ExistsMapper() {
        super(1);
    }

    @Override // s3.p.b.l
    public Boolean C(u.g.a.k.a row) {
        u.g.a.k.a cursor = row;
        s3.p.c.k.e(cursor, "cursor");
        Long exists = cursor.c(0);
        s3.p.c.k.c(exists);
        return exists.longValue() == 1;
    }
}
