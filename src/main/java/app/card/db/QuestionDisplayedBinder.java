package app.card.db;

public final class QuestionDisplayedBinder extends s3.p.c.l implements s3.p.b.l<u.g.a.k.c, s3.i> {
    public final boolean questionDisplayed;

    public final long id;

    public QuestionDisplayedBinder(boolean questionDisplayed, long id) {
        super(1);
        this.questionDisplayed = questionDisplayed;
        this.id = id;
    }

    @Override // s3.p.b.l
    public s3.i C(u.g.a.k.c receiver) {
        u.g.a.k.c statement = receiver;
        s3.p.c.k.e(statement, "$receiver");
        statement.e(1, this.questionDisplayed ? 1L : 0L);
        statement.e(2, this.id);
        return s3.i.a;
    }
}
