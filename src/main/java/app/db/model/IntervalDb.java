/*
 * Immutable value for one interval row: a grade within an interval scheme, tied to a DateTimeSpan
 * value. The nested IntervalDbAdapter holds the ColumnAdapter that stores the span as a String
 * column. equals, hashCode and toString cover all four fields.
 */
package app.db.model;

import com.squareup.sqldelight.ColumnAdapter;
import java.util.Objects;
import kotlin.text.StringsKt;
import com.soywiz.klock.DateTimeSpan;

/**
 * Interval in database.
 * @property intervalId interval id
 * @property intervalSchemeId interval scheme id
 * @property grade grade
 * @property value interval value
 */
public final class IntervalDb
{
    /**
     * interval id
     */
    public final long intervalId;

    /**
     * interval scheme id
     */
    public final long intervalSchemeId;

    /**
     * grade
     */
    public final int grade;

    /**
     * interval value
     */
    public final DateTimeSpan value;

    /**
     * Stores each argument without checks; grade can be any int and value can be null.
     */
    public IntervalDb(long intervalId, long intervalSchemeId, int grade, DateTimeSpan value)
    {
        this.intervalId = intervalId;
        this.intervalSchemeId = intervalSchemeId;
        this.grade = grade;
        this.value = value;
    }

    /**
     * Only the span needs conversion; the ids and grade map to plain columns.
     */
    public static final class IntervalDbAdapter {
        public final ColumnAdapter<DateTimeSpan, String> valueAdapter;
        public IntervalDbAdapter(
                ColumnAdapter<DateTimeSpan, String> valueAdapter
        ) {
            this.valueAdapter = valueAdapter;
        }
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this) { return true; }
        if (other instanceof IntervalDb)
        {
            IntervalDb interval = (IntervalDb) other;
            // intervalId takes part in equality, so two rows with the same scheme, grade and span
            // but different ids are not equal.
            return this.intervalId == interval.intervalId && this.intervalSchemeId == interval.intervalSchemeId
                    && this.grade == interval.grade && Objects.equals(this.value, interval.value);
        }
        else { return false; }
    }

    @Override
    public int hashCode()
    {
        // Uses factor-31 folding in the same order as equals; a null value adds 0, and otherwise
        // the span's own hashCode is used.
        int result = Long.hashCode(intervalId);
        result = 31 * result + Long.hashCode(intervalSchemeId);
        result = 31 * result + grade;
        result = 31 * result + Objects.hashCode(value);
        return result;
    }

    @Override
    public String toString()
    {
        // The value line prints the span through its own toString.
        return StringsKt.trimMargin(new StringBuilder("\n  |IntervalDb [\n  |  id: ").append(intervalId)
                .append("\n  |  intervalSchemeId: ").append(intervalSchemeId)
                .append("\n  |  grade: ").append(grade)
                .append("\n  |  value: ").append(value)
                .append("\n  |]\n  ").toString(), "|");
    }
}
