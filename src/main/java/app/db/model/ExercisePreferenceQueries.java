/*
 * Exercise preference table operations on SQLDelight's Transacter. Each update writes one
 * ExercisePreferenceDb column for the id given last. deleteUnused takes no arguments, so the rows
 * it removes are chosen by its SQL alone.
 */
package app.db.model;

import app.cards.CardInversion;
import app.cards.TestingMethod;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

public interface ExercisePreferenceQueries extends Transacter
{
    void insertExercisePreference(ExercisePreferenceDb entity);

    Query<ExercisePreferenceDb> selectAll();

    Query<Boolean> selectExistsById(long id);

    void deleteUnused();

    void updateName(String name, long preferenceId);

    void updateRandomOrder(boolean randomOrder, long exercisePreferenceId);

    void updatePronunciationId(long newPronunciationId, long exercisePreferenceId);

    void updateCardInversion(CardInversion cardInversion, long exercisePreferenceId);

    void updateQuestionDisplayed(boolean isQuestionDisplayed, long exercisePreferenceId);

    void updateTestingMethod(TestingMethod testingMethod, long exercisePreferenceId);

    /**
     * Takes a boxed Long so that null can be written, which matches the nullable intervalSchemeId
     * field of ExercisePreferenceDb.
     */
    void updateIntervalSchemeId(Long newIntervalSchemeId, long exercisePreferenceId);

    void updateGradingId(long newGradingId, long exercisePreferenceId);

    void updateTimeForAnswer(int newTimeForAnswer, long exercisePreferenceId);

    void updatePronunciationPlanId(long newPronunciationPlanId, long exercisePreferenceId);
}
