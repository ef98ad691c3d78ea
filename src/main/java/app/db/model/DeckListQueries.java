/*
 * Deck-list table operations on SQLDelight's Transacter; updateDeckIds writes the whole Set in one
 * call rather than adding or removing single ids.
 */
package app.db.model;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;
import java.util.Set;

public interface DeckListQueries extends Transacter
{
    void insertDeckList(DeckListDb entity);

    Query<DeckListDb> selectAll();

    Query<Boolean> selectExistsById(long deckListId);

    void deleteById(long deckListId);

    void updateName(String name, long deckListId);

    void updateColor(int argb, long deckListId);

    void updateDeckIds(Set<Long> deckIds, long deckListId);
}
