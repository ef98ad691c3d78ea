/*
 * Builds a CardDb from the twelve column values of one CardDb row, which the selectAll query of
 * CardQueriesImpl passes in table column order. One shared instance is reused.
 */
package app.card.db;

import app.db.model.CardDb;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardMapper extends Lambda
        implements Function12 {
    public static final CardMapper INSTANCE = new CardMapper();

    public CardMapper() {
        super(12);
    }

    @Override
    public Object invoke(
            Object rawId,
            Object rawDeckId,
            Object rawOrdinal,
            Object rawQuestion,
            Object rawAnswer,
            Object rawLap,
            Object rawIsLearned,
            Object rawGrade,
            Object rawLastTestedAt,
            Object rawFavorite,
            Object rawHistory,
            Object rawIsUnfamiliar
    ) {
        // Numeric columns arrive as Number, and intValue narrows the long to int, so a stored
        // value beyond the int range wraps instead of failing.
        long cardId = ((Number) rawId).longValue();
        long deckId = ((Number) rawDeckId).longValue();
        int ordinal = ((Number) rawOrdinal).intValue();
        String question = (String) rawQuestion;
        String answer = (String) rawAnswer;
        int lap = ((Number) rawLap).intValue();
        // Flag columns must already be Boolean here; a Long or null in these positions throws on
        // the cast or on unboxing.
        boolean isLearned = (Boolean) rawIsLearned;
        int grade = ((Number) rawGrade).intValue();
        // lastTestedAt is not null-checked, so a NULL column passes through to CardDb.
        u.b.a.d lastTestedAt = (u.b.a.d) rawLastTestedAt;
        boolean favorite = (Boolean) rawFavorite;
        String history = (String) rawHistory;
        boolean isUnfamiliar = (Boolean) rawIsUnfamiliar;
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(answer, "answer");
        Intrinsics.checkNotNullParameter(history, "history");
        // The argument order must match the CardDb constructor. Swapping two values of the same
        // type, such as ordinal and lap, would still compile and mix up the fields.
        return new CardDb(
                cardId,
                deckId,
                ordinal,
                question,
                answer,
                lap,
                isLearned,
                grade,
                lastTestedAt,
                favorite,
                history,
                isUnfamiliar
        );
    }
}
