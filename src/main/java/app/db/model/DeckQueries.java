/*
 * Deck table operations on SQLDelight's Transacter; reads return Query objects, and each update
 * changes one column of the deck given as its last argument.
 */
package app.db.model;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

public interface DeckQueries extends Transacter
{
    void insertDeck(DeckDb entity);

    Query<DeckDb> selectAll();

    Query<Boolean> selectExistsById(long id);

    void deleteById(long deckId);

    void updateName(String name, long deckId);

    void updateLastTestedAt(u.b.a.d testedAt, long deckId);

    void updatePreferenceId(long preferenceId, long deckId);

    void updatePinned(boolean isPinned, long deckId);
}
