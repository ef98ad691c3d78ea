/*
 * Immutable value for one deck-list row: an id, a name, an int color and the set of deck ids it
 * groups. The nested DeckListDbAdapter holds the ColumnAdapter that stores the whole set in one
 * String column. equals, hashCode and toString cover all four fields.
 */
package app.db.model;

import com.squareup.sqldelight.ColumnAdapter;
import java.util.Objects;
import java.util.Set;
import kotlin.text.StringsKt;

/**
 * Set of decks in database.
 * @property id id
 * @property name name
 * @property color color
 * @property deckIds set of deck ids
 */
public final class DeckListDb
{
    /**
     * id
     */
    public final long deckListId;

    /**
     * name
     */
    public final String name;

    /**
     * color
     */
    public final int color;

    /**
     * deck ids
     */
    public final Set<Long> deckIds;

    public DeckListDb(long deckListId, String name, int color, Set<Long> deckIds)
    {
        this.deckListId = deckListId;
        this.name = name;
        this.color = color;
        // The set reference is kept, not copied, so a caller that changes the set later also
        // changes this object's equality and hash.
        this.deckIds = deckIds;
    }

    public static final class DeckListDbAdapter {
        public final ColumnAdapter<Set<Long>, String> deckIdsAdapter;
        public DeckListDbAdapter(
                ColumnAdapter<Set<Long>, String> deckIdsAdapter
        ) {
            this.deckIdsAdapter = deckIdsAdapter;
        }
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this) { return true; }
        if (other instanceof DeckListDb)
        {
            DeckListDb deck = (DeckListDb) other;
            // deckIds are compared with Set equality, which ignores order, so lists holding {1, 2}
            // and {2, 1} with the same other fields are equal.
            return this.deckListId == deck.deckListId && Objects.equals(this.name, deck.name) && this.color == deck.color
                    && Objects.equals(this.deckIds, deck.deckIds);
        }
        else { return false; }
    }

    @Override
    public int hashCode()
    {
        // The fields are folded with factor 31 in the same order as equals, and a null name or set
        // adds 0.
        int result = Long.hashCode(deckListId);
        result = 31 * result + Objects.hashCode(name);
        result = 31 * result + color;
        result = 31 * result + Objects.hashCode(deckIds);
        return result;
    }

    @Override
    public String toString()
    {
        return StringsKt.trimMargin(new StringBuilder("\n  |DeckListDb [\n  |  id: ").append(deckListId)
                .append("\n  |  name: ").append(name)
                .append("\n  |  color: ").append(color)
                .append("\n  |  deckIds: ").append(deckIds)
                .append("\n  |]\n  ").toString(), "|");
    }
}
