package app.card.db;

import app.cards.CardInversion;
import app.cards.TestingMethod;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RowMapper extends Lambda implements Function1 {
    public final ExercisePreferenceQueries database;
    public final Function11 mapper;

    @Override
    public Object invoke(Object obj) {
        SqlCursor cursor = (SqlCursor) obj;
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Function11 mapper = this.mapper;
        Long id = cursor.getLong(0);
        Intrinsics.checkNotNull(id);
        String text = cursor.getString(1);
        Intrinsics.checkNotNull(text);
        Long firstFlagValue = cursor.getLong(2);
        Intrinsics.checkNotNull(firstFlagValue);
        Boolean firstFlag = firstFlagValue.longValue() == 1L;
        Long number = cursor.getLong(3);
        Intrinsics.checkNotNull(number);
        ColumnAdapter<CardInversion, String> cardInversionAdapter = this.database.database.exercisePreferenceAdapter.cardInversionAdapter;
        String cardInversionValue = cursor.getString(4);
        Intrinsics.checkNotNull(cardInversionValue);
        CardInversion cardInversion = cardInversionAdapter.decode(cardInversionValue);
        Long secondFlagValue = cursor.getLong(5);
        Intrinsics.checkNotNull(secondFlagValue);
        Boolean secondFlag = secondFlagValue.longValue() == 1L;
        ColumnAdapter<TestingMethod, String> testingMethodAdapter = this.database.database.exercisePreferenceAdapter.testingMethodAdapter;
        String testingMethodValue = cursor.getString(6);
        Intrinsics.checkNotNull(testingMethodValue);
        TestingMethod testingMethod = testingMethodAdapter.decode(testingMethodValue);
        Long optionalNumber = cursor.getLong(7);
        Long secondNumber = cursor.getLong(8);
        Intrinsics.checkNotNull(secondNumber);
        Long intColumnValue = cursor.getLong(9);
        Intrinsics.checkNotNull(intColumnValue);
        Integer intValue = (int) intColumnValue.longValue();
        Long lastNumber = cursor.getLong(10);
        Intrinsics.checkNotNull(lastNumber);
        return mapper.invoke(id, text, firstFlag, number, cardInversion, secondFlag, testingMethod, optionalNumber, secondNumber, intValue, lastNumber);
    }

    public RowMapper(ExercisePreferenceQueries exercisePreferenceQueries, Function11 mapper) {
        super(1);
        this.database = exercisePreferenceQueries;
        this.mapper = mapper;
    }
}
