package app.card.db;

public final class SetQuestionBinder
        extends s3.p.c.l
        implements s3.p.b.l {
    public final String question;

    public final long id;

    public SetQuestionBinder(String question, long id) {
        super(1);
        this.question = question;
        this.id = id;
    }

    @Override
    public Object C(Object input) {
        u.g.a.k.c statement = (u.g.a.k.c) input;
        s3.p.c.k.e(statement, "$receiver");
        statement.bindString(1, question);
        statement.e(2, id);
        return s3.i.a;
    }
}
