package app.card.db;

public final class SetAnswerBinder
        extends s3.p.c.l
        implements s3.p.b.l {
    public final String answer;

    public final long id;

    public SetAnswerBinder(String answer, long id) {
        super(1);
        this.answer = answer;
        this.id = id;
    }

    @Override
    public Object C(Object input) {
        u.g.a.k.c statement = (u.g.a.k.c) input;
        s3.p.c.k.e(statement, "$receiver");
        statement.bindString(1, answer);
        statement.e(2, id);
        return s3.i.a;
    }
}
