/*
 * Contract for the card table, built on SQLDelight's Transacter so that several calls can be
 * grouped in one transaction. Reads return Query objects that the caller executes, while writes
 * return nothing. Single-card updates take the new value first and the cardId last; deletion
 * instead addresses a card by deckId and ordinal.
 */
package app.db.model;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

public interface CardQueries extends Transacter
{
    void insertCard(CardDb entity);

    Query<CardDb> selectAll();

    Query<Long> selectCardId(long deckId, int cardOrdinal);

    Query<Boolean> selectIsLearned(long cardId);

    Query<Boolean> exists(long cardId);

    void deleteByDeckIdAndOrdinal(long deckId, int cardOrdinal);

    void updateQuestion(String question, long cardId);

    void updateAnswer(String answer, long cardId);

    void updateOrdinal(int newOrdinal, long cardId);

    void updateDeckOrdinal(int newOrdinal, long cardId);

    void updateLap(int newLap, long cardId);

    void updateLearned(boolean isLearned, long cardId);

    void updateGrade(int newGrade, long cardId);

    void updateLastTestedAt(u.b.a.d testedAt, long cardId);

    void updateFavorite(boolean favorite, long cardId);

    void updateHistory(String history, long cardId);

    void updateUnfamiliar(boolean isUnfamiliar, long cardId);

}
