/*
 * Value wrapper for an interval scheme row that holds only its id, so equality, hash and text form
 * all come from that one long.
 */
package app.db.model;

import kotlin.text.StringsKt;

/**
 * Interval scheme in database.
 * @property id interval scheme id
 */
public final class IntervalSchemeDb
{
    /**
     * interval scheme id
     */
    public final long intervalSchemeId;

    public IntervalSchemeDb(long intervalSchemeId)
    {
        this.intervalSchemeId = intervalSchemeId;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this) { return true; }
        if (other instanceof IntervalSchemeDb)
        {
            IntervalSchemeDb intervalScheme = (IntervalSchemeDb) other;
            return this.intervalSchemeId == intervalScheme.intervalSchemeId;
        }
        else { return false; }
    }

    @Override
    public int hashCode()
    {
        // Long.hashCode XORs the high and low halves of the value, so small ids hash to
        // themselves, for example 7 gives 7.
        return Long.hashCode(intervalSchemeId);
    }

    @Override
    public String toString()
    {
        // After trimMargin the text is "IntervalSchemeDb [", then "  id: 7", then "]".
        return StringsKt.trimMargin(new StringBuilder("\n  |IntervalSchemeDb [\n  |  id: ").append(intervalSchemeId)
                .append("\n  |]\n  ").toString(), "|");
    }
}
