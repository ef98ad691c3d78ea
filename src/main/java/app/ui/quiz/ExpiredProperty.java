package app.ui.quiz;

import app.study.session2.ExerciseModel;

public final class ExpiredProperty extends s3.p.c.o {
    public static final s3.t.f instance = new ExpiredProperty();

    public ExpiredProperty() {
        super(ExerciseModel.ExerciseCardState.class, "isExpired", "isExpired()Z", 0);
    }

    @Override // s3.t.f
    public Object get(Object obj) {
        return Boolean.valueOf(((ExerciseModel.ExerciseCardState) obj).isExpired());
    }
}
