/*
 * Builds an ExercisePreferenceDb from the eleven column values of one row, taken in column order.
 * The shared INSTANCE is the row factory that selectAll hands to its mapper. Ids, flags and the
 * answer time are unboxed to primitives, while intervalSchemeId is passed on boxed and may stay
 * null.
 */
package app.card.db;

import app.db.model.ExercisePreferenceDb;
import app.cards.CardInversion;
import app.cards.TestingMethod;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExercisePreferenceCreator extends Lambda<ExercisePreferenceDb> implements Function11<Long, String, Boolean, Long, CardInversion, Boolean, TestingMethod, Long, Long, Integer, Long, ExercisePreferenceDb> {
    public static final ExercisePreferenceCreator INSTANCE = new ExercisePreferenceCreator();

    public ExercisePreferenceCreator() {
        super(11);
    }

    @Override
    public ExercisePreferenceDb invoke(Long preferenceId, String name, Boolean randomOrder, Long pronunciationId, CardInversion cardInversion, Boolean isQuestionDisplayed, TestingMethod testingMethod, Long intervalSchemeId, Long gradingId, Integer timeForAnswer, Long pronunciationPlanId) {
        // Each unboxing throws a NullPointerException on a null value. They run before the three
        // checks below, so a null preferenceId is reported before a null name.
        long preferenceIdValue = preferenceId;
        boolean randomOrderValue = randomOrder;
        long pronunciationIdValue = pronunciationId;
        boolean questionDisplayedValue = isQuestionDisplayed;
        long gradingIdValue = gradingId;
        // timeForAnswer arrives as an Integer and is kept as an int; the insert and update paths
        // widen it to long when binding.
        int timeForAnswerValue = timeForAnswer;
        long pronunciationPlanIdValue = pronunciationPlanId;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(cardInversion, "cardInversion");
        Intrinsics.checkNotNullParameter(testingMethod, "testingMethod");
        return new ExercisePreferenceDb(preferenceIdValue, name, randomOrderValue, pronunciationIdValue, cardInversion, questionDisplayedValue, testingMethod, intervalSchemeId, gradingIdValue, timeForAnswerValue, pronunciationPlanIdValue);
    }
}
