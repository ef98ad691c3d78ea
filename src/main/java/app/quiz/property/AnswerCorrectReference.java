package app.quiz.property;

import app.study.session2.ExerciseModel.ExerciseCardState;

// Property reference to ExerciseCardState.isAnswerCorrect, as generated for a Kotlin property reference
public final class AnswerCorrectReference extends s3.p.c.o {
    public static final s3.t.f INSTANCE = new AnswerCorrectReference();

    public AnswerCorrectReference() {
        super(ExerciseCardState.class, "isAnswerCorrect", "isAnswerCorrect()Ljava/lang/Boolean;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ExerciseCardState) receiver).isAnswerCorrect();
    }
}
