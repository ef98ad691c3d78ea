package app.card.db;

import app.db.model.ExercisePreferenceDb;
import app.cards.CardInversion;
import app.cards.TestingMethod;

public final class ExercisePreferenceCreator extends s3.p.c.l implements s3.p.b.c<Long, String, Boolean, Long, CardInversion, Boolean, TestingMethod, Long, Long, Integer, Long, ExercisePreferenceDb> {
    public static final ExercisePreferenceCreator INSTANCE = new ExercisePreferenceCreator();

    public ExercisePreferenceCreator() {
        super(11);
    }

    @Override // s3.p.b.c
    public ExercisePreferenceDb g(Long preferenceId, String name, Boolean randomOrder, Long pronunciationId, CardInversion cardInversion, Boolean isQuestionDisplayed, TestingMethod testingMethod, Long intervalSchemeId, Long gradingId, Integer timeForAnswer, Long pronunciationPlanId) {
        long preferenceIdValue = preferenceId;
        boolean randomOrderValue = randomOrder;
        long pronunciationIdValue = pronunciationId;
        boolean questionDisplayedValue = isQuestionDisplayed;
        long gradingIdValue = gradingId;
        int timeForAnswerValue = timeForAnswer;
        long pronunciationPlanIdValue = pronunciationPlanId;
        s3.p.c.k.e(name, "name");
        s3.p.c.k.e(cardInversion, "cardInversion");
        s3.p.c.k.e(testingMethod, "testingMethod");
        return new ExercisePreferenceDb(preferenceIdValue, name, randomOrderValue, pronunciationIdValue, cardInversion, questionDisplayedValue, testingMethod, intervalSchemeId, gradingIdValue, timeForAnswerValue, pronunciationPlanIdValue);
    }
}
