package app.quiz.property;

import app.study.session2.ExerciseModel.ExerciseCardState;

// Property reference to ExerciseCardState.isExpired, as generated for a Kotlin property reference
public final class ExpiredReference extends s3.p.c.o {
    public static final s3.t.f INSTANCE = new ExpiredReference();

    public ExpiredReference() {
        super(ExerciseCardState.class, "isExpired", "isExpired()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ExerciseCardState) receiver).isExpired();
    }
}
