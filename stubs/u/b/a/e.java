// Stands for com.soywiz.klock.DateTimeSpan under its minified name. The real class is final, so
// this one holds it.
package u.b.a;

import com.soywiz.klock.DateTimeSpan;

public final class e {
    public final DateTimeSpan span;

    public e(DateTimeSpan span) {
        this.span = span;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e && ((e) other).span.equals(span);
    }

    @Override
    public int hashCode() {
        return span.hashCode();
    }

    @Override
    public String toString() {
        return span.toString();
    }
}
