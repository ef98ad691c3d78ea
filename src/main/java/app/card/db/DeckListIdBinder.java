package app.card.db;

public final class DeckListIdBinder extends s3.p.c.l implements s3.p.b.l<u.g.a.k.c, s3.i> {
    public final Long deckListId;
    public final long id;

    public DeckListIdBinder(Long deckListId, long id) {
        super(1);
        this.deckListId = deckListId;
        this.id = id;
    }

    @Override // s3.p.b.l
    public s3.i C(u.g.a.k.c receiver) {
        u.g.a.k.c statement = receiver;
        s3.p.c.k.e(statement, "$receiver");
        statement.e(1, this.deckListId);
        statement.e(2, this.id);
        return s3.i.a;
    }
}
