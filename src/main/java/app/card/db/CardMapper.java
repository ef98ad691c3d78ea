package app.card.db;

import app.db.model.CardDb;

public final class CardMapper extends s3.p.c.l
        implements s3.p.b.d {
    public static final CardMapper INSTANCE = new CardMapper();

    public CardMapper() {
        super(12);
    }

    @Override
    public Object B(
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
        long cardId = ((Number) rawId).longValue();
        long deckId = ((Number) rawDeckId).longValue();
        int ordinal = ((Number) rawOrdinal).intValue();
        String question = (String) rawQuestion;
        String answer = (String) rawAnswer;
        int lap = ((Number) rawLap).intValue();
        boolean isLearned = (Boolean) rawIsLearned;
        int grade = ((Number) rawGrade).intValue();
        u.b.a.d lastTestedAt = (u.b.a.d) rawLastTestedAt;
        boolean favorite = (Boolean) rawFavorite;
        String history = (String) rawHistory;
        boolean isUnfamiliar = (Boolean) rawIsUnfamiliar;
        s3.p.c.k.e(question, "question");
        s3.p.c.k.e(answer, "answer");
        s3.p.c.k.e(history, "history");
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
