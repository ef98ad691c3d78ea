package app.db.model;

import com.squareup.sqldelight.ColumnAdapter;
import java.util.Objects;
import kotlin.text.StringsKt;

/**
 * Structured set of cards in database.
 * @property deckId id
 * @property name name
 * @property createdAt when was created
 * @property lastTestedAt when was last tested
 * @property exercisePreferenceId exercise preference id
 * @property isPinned whether the deck is pinned
 */
public final class DeckDb
{
    /**
     * id
     */
    public final long deckId;

    /**
     * name
     */
    public final String name;

    /**
     * when was created, kept as the raw value of the date type
     */
    public final double createdAt;

    /**
     * when was last tested
     */
    public final u.b.a.d lastTestedAt;

    /**
     * preference id of exercise
     */
    public final long exercisePreferenceId;

    /**
     * whether the deck is pinned
     */
    public final boolean isPinned;

    public DeckDb(long deckId, String name, double createdAt, u.b.a.d lastTestedAt, long exercisePreferenceId,
            boolean isPinned)
    {
        this.deckId = deckId;
        this.name = name;
        this.createdAt = createdAt;
        this.lastTestedAt = lastTestedAt;
        this.exercisePreferenceId = exercisePreferenceId;
        this.isPinned = isPinned;
    }

    public static final class DeckDbAdapter {
        public final ColumnAdapter<u.b.a.d, Long> createdAtAdapter;
        public final ColumnAdapter<u.b.a.d, Long> lastTestedAtAdapter;
        public DeckDbAdapter(
                ColumnAdapter<u.b.a.d, Long> createdAtAdapter,
                ColumnAdapter<u.b.a.d, Long> lastTestedAtAdapter
        ) {
            this.createdAtAdapter = createdAtAdapter;
            this.lastTestedAtAdapter = lastTestedAtAdapter;
        }
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this) { return true; }
        if (other instanceof DeckDb)
        {
            DeckDb deck = (DeckDb) other;
            return this.deckId == deck.deckId && Objects.equals(this.name, deck.name)
                    && Double.compare(this.createdAt, deck.createdAt) == 0 && Objects.equals(this.lastTestedAt, deck.lastTestedAt)
                    && this.exercisePreferenceId == deck.exercisePreferenceId && this.isPinned == deck.isPinned;
        }
        else { return false; }
    }

    @Override
    public int hashCode()
    {
        int result = Long.hashCode(deckId);
        result = 31 * result + Objects.hashCode(name);
        result = 31 * result + Double.hashCode(createdAt);
        result = 31 * result + Objects.hashCode(lastTestedAt);
        result = 31 * result + Long.hashCode(exercisePreferenceId);
        result = 31 * result + (isPinned ? 1 : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return StringsKt.trimMargin(new StringBuilder("\n  |DeckDb [\n  |  id: ").append(deckId)
                .append("\n  |  name: ").append(name)
                // the raw value is formatted through the date type's static string conversion
                .append("\n  |  createdAt: ").append(u.b.a.d.k(createdAt))
                .append("\n  |  lastTestedAt: ").append(lastTestedAt)
                .append("\n  |  exercisePreferenceId: ").append(exercisePreferenceId)
                .append("\n  |  isPinned: ").append(isPinned)
                .append("\n  |]\n  ").toString(), "|");
    }
}
