// Stands for kotlin.ranges.IntRange under its minified name: b is contains. The real class is
// final, so this one holds it.
package s3.s;

import kotlin.ranges.IntRange;

public final class e extends c {
    public final IntRange range;

    public e(int start, int endInclusive) {
        super(start, endInclusive);
        range = new IntRange(start, endInclusive);
    }

    public boolean b(int value) {
        return range.contains(value);
    }
}
