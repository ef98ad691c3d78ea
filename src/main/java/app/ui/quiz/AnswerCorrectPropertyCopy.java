package app.ui.quiz;

import app.study.session2.ExerciseModel;

public final class AnswerCorrectPropertyCopy extends s3.p.c.o {
    public static final s3.t.f instance = new AnswerCorrectPropertyCopy();

    public AnswerCorrectPropertyCopy() {
        super(ExerciseModel.ExerciseCardState.class, "isAnswerCorrect", "isAnswerCorrect()Ljava/lang/Boolean;", 0);
    }

    @Override // s3.t.f
    public Object get(Object obj) {
        return ((ExerciseModel.ExerciseCardState) obj).isAnswerCorrect();
    }
}
