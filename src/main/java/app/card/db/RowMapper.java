/*
 * Decodes one exercise preference row from a cursor into 11 typed values, read from columns 0 to
 * 10 in order. It passes them to the supplied eleven-argument mapper and returns whatever that
 * mapper builds. Integer flags become Booleans, and two text columns become CardInversion and
 * TestingMethod through the adapters on queries.database. The answer time is narrowed to int.
 */
package app.card.db;

import app.cards.CardInversion;
import app.cards.TestingMethod;
import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RowMapper extends Lambda implements Function1 {
    public final ExercisePreferenceQueries queries;
    public final Function11 mapper;

    @Override
    public Object invoke(Object obj) {
        SqlCursor cursor = (SqlCursor) obj;
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Long id = cursor.getLong(0);
        Intrinsics.checkNotNull(id);
        String name = cursor.getString(1);
        Intrinsics.checkNotNull(name);
        Long randomOrderValue = cursor.getLong(2);
        Intrinsics.checkNotNull(randomOrderValue);
        // Only 1 maps to true, and 0 or any other value maps to false.
        Boolean randomOrder = randomOrderValue.longValue() == 1L;
        Long pronunciationId = cursor.getLong(3);
        Intrinsics.checkNotNull(pronunciationId);
        String cardInversionValue = cursor.getString(4);
        Intrinsics.checkNotNull(cardInversionValue);
        // The stored text is handed to the database's card inversion adapter, which produces the
        // enum value.
        CardInversion cardInversion = this.queries.database.exercisePreferenceAdapter.cardInversionAdapter.decode(cardInversionValue);
        Long isQuestionDisplayedValue = cursor.getLong(5);
        Intrinsics.checkNotNull(isQuestionDisplayedValue);
        Boolean isQuestionDisplayed = isQuestionDisplayedValue.longValue() == 1L;
        String testingMethodValue = cursor.getString(6);
        Intrinsics.checkNotNull(testingMethodValue);
        TestingMethod testingMethod = this.queries.database.exercisePreferenceAdapter.testingMethodAdapter.decode(testingMethodValue);
        // Column 7 is the only column without a null check, so intervalSchemeId may reach the
        // mapper as null.
        Long intervalSchemeId = cursor.getLong(7);
        Long gradingId = cursor.getLong(8);
        Intrinsics.checkNotNull(gradingId);
        Long timeForAnswerValue = cursor.getLong(9);
        Intrinsics.checkNotNull(timeForAnswerValue);
        // The cast keeps the low 32 bits of the long; a stored 30 becomes the Integer 30.
        Integer timeForAnswer = (int) timeForAnswerValue.longValue();
        Long pronunciationPlanId = cursor.getLong(10);
        Intrinsics.checkNotNull(pronunciationPlanId);
        // All eleven values are passed by position, so their order must match the mapper's
        // parameters.
        return mapper.invoke(id, name, randomOrder, pronunciationId, cardInversion, isQuestionDisplayed, testingMethod, intervalSchemeId, gradingId, timeForAnswer, pronunciationPlanId);
    }

    public RowMapper(ExercisePreferenceQueries exercisePreferenceQueries, Function11 mapper) {
        super(1);
        this.queries = exercisePreferenceQueries;
        this.mapper = mapper;
    }
}
