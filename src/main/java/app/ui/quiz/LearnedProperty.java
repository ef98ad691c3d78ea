package app.ui.quiz;

import app.cards.ExerciseCardModel;

public final class LearnedProperty extends s3.p.c.o {
    public static final s3.t.f instance = new LearnedProperty();

    public LearnedProperty() {
        super(ExerciseCardModel.class, "isLearned", "isLearned()Z", 0);
    }

    @Override // s3.t.f
    public Object get(Object obj) {
        return Boolean.valueOf(((ExerciseCardModel) obj).isLearned());
    }
}
