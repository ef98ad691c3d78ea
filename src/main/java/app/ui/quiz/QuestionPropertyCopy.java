package app.ui.quiz;

import app.cards.ExerciseCardModel;

public final class QuestionPropertyCopy extends s3.p.c.o {
    public static final s3.t.f instance = new QuestionPropertyCopy();

    public QuestionPropertyCopy() {
        super(ExerciseCardModel.class, "question", "getQuestion()Ljava/lang/String;", 0);
    }

    @Override // s3.t.f
    public Object get(Object obj) {
        return ((ExerciseCardModel) obj).getQuestion();
    }
}
