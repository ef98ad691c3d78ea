package app.quiz.property;

import app.study.session2.ExerciseModel.ExerciseCardState;

// Property reference to ExerciseCardState.hint, as generated for a Kotlin property reference
public final class HintReference extends s3.p.c.o {
    public static final s3.t.f INSTANCE = new HintReference();

    public HintReference() {
        super(ExerciseCardState.class, "hint", "getHint()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ExerciseCardState) receiver).getHint();
    }
}
