package app.ui.quiz;

import app.cards.ExerciseCardModel;

public final class AnswerProperty extends s3.p.c.o {
    public static final s3.t.f instance = new AnswerProperty();

    public AnswerProperty() {
        super(ExerciseCardModel.class, "answer", "getAnswer()Ljava/lang/String;", 0);
    }

    @Override // s3.t.f
    public Object get(Object obj) {
        return ((ExerciseCardModel) obj).getAnswer();
    }
}
