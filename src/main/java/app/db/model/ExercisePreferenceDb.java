package app.db.model;

import app.cards.CardInversion;
import app.cards.TestingMethod;
import com.squareup.sqldelight.ColumnAdapter;
import java.util.Objects;
import kotlin.text.StringsKt;

/**
 * Set of preferences of study, how app will show and work with cards test.
 * @property preferenceId id
 * @property name name
 * @property randomOrder whether random order should be used
 * @property pronunciationId id of pronunciation
 * @property cardInversion card inversion
 * @property isQuestionDisplayed whether the question is displayed
 * @property testingMethod testing method
 * @property intervalSchemeId interval scheme id
 * @property gradingId grading id
 * @property timeForAnswer time for answer
 * @property pronunciationPlanId pronunciation plan id
 */
public final class ExercisePreferenceDb
{
    public final long preferenceId;

    /**
     * name of the exercise preference
     */
    public final String name;

    /**
     * whether random order should be used
     */
    public final boolean randomOrder;

    /**
     * id of the pronunciation
     */
    public final long pronunciationId;

    /**
     * card inversion
     */
    public final CardInversion cardInversion;

    /**
     * whether the question is displayed
     */
    public final boolean isQuestionDisplayed;

    /**
     * testing method
     */
    public final TestingMethod testingMethod;

    /**
     * interval scheme id, may be null
     */
    public final Long intervalSchemeId;

    /**
     * grading id
     */
    public final long gradingId;

    /**
     * time for answer
     */
    public final int timeForAnswer;

    /**
     * id of pronunciation plan
     */
    public final long pronunciationPlanId;

    public ExercisePreferenceDb(long preferenceId, String name, boolean randomOrder, long pronunciationId,
            CardInversion cardInversion, boolean isQuestionDisplayed, TestingMethod testingMethod, Long intervalSchemeId,
            long gradingId, int timeForAnswer, long pronunciationPlanId)
    {
        this.preferenceId = preferenceId;
        this.name = name;
        this.randomOrder = randomOrder;
        this.pronunciationId = pronunciationId;
        this.cardInversion = cardInversion;
        this.isQuestionDisplayed = isQuestionDisplayed;
        this.testingMethod = testingMethod;
        this.intervalSchemeId = intervalSchemeId;
        this.gradingId = gradingId;
        this.timeForAnswer = timeForAnswer;
        this.pronunciationPlanId = pronunciationPlanId;
    }

    public static final class ExercisePreferenceDbAdapter {
        public final ColumnAdapter<CardInversion, String> cardInversionAdapter;
        public final ColumnAdapter<TestingMethod, String> testingMethodAdapter;
        public ExercisePreferenceDbAdapter(
                ColumnAdapter<CardInversion, String> cardInversionAdapter,
                ColumnAdapter<TestingMethod, String> testingMethodAdapter
        ) {
            this.cardInversionAdapter = cardInversionAdapter;
            this.testingMethodAdapter = testingMethodAdapter;
        }
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this) { return true; }
        if (other instanceof ExercisePreferenceDb)
        {
            ExercisePreferenceDb exercisePreference = (ExercisePreferenceDb) other;
            return this.preferenceId == exercisePreference.preferenceId && Objects.equals(this.name, exercisePreference.name)
                    && this.randomOrder == exercisePreference.randomOrder && this.pronunciationId == exercisePreference.pronunciationId
                    && Objects.equals(this.cardInversion, exercisePreference.cardInversion) && this.isQuestionDisplayed == exercisePreference.isQuestionDisplayed
                    && Objects.equals(this.testingMethod, exercisePreference.testingMethod) && Objects.equals(this.intervalSchemeId, exercisePreference.intervalSchemeId)
                    && this.gradingId == exercisePreference.gradingId && this.timeForAnswer == exercisePreference.timeForAnswer
                    && this.pronunciationPlanId == exercisePreference.pronunciationPlanId;
        }
        else { return false; }
    }

    @Override
    public int hashCode()
    {
        int result = Long.hashCode(preferenceId);
        result = 31 * result + Objects.hashCode(name);
        result = 31 * result + (randomOrder ? 1 : 0);
        result = 31 * result + Long.hashCode(pronunciationId);
        result = 31 * result + Objects.hashCode(cardInversion);
        result = 31 * result + (isQuestionDisplayed ? 1 : 0);
        result = 31 * result + Objects.hashCode(testingMethod);
        result = 31 * result + Objects.hashCode(intervalSchemeId);
        result = 31 * result + Long.hashCode(gradingId);
        result = 31 * result + timeForAnswer;
        result = 31 * result + Long.hashCode(pronunciationPlanId);
        return result;
    }

    @Override
    public String toString()
    {
        return StringsKt.trimMargin(new StringBuilder("\n  |ExercisePreferenceDb [\n  |  id: ").append(preferenceId)
                .append("\n  |  name: ").append(name)
                .append("\n  |  randomOrder: ").append(randomOrder)
                .append("\n  |  pronunciationId: ").append(pronunciationId)
                .append("\n  |  cardInversion: ").append(cardInversion)
                .append("\n  |  isQuestionDisplayed: ").append(isQuestionDisplayed)
                .append("\n  |  testingMethod: ").append(testingMethod)
                .append("\n  |  intervalSchemeId: ").append(intervalSchemeId)
                .append("\n  |  gradingId: ").append(gradingId)
                .append("\n  |  timeForAnswer: ").append(timeForAnswer)
                .append("\n  |  pronunciationPlanId: ").append(pronunciationPlanId)
                .append("\n  |]\n  ").toString(), "|");
    }
}
