package app.db.api;

import java.io.Closeable;

/**
 * Forward-only row reader. Call next before reading the first row, and stop when it returns false.
 */
public interface SqlCursor extends u.g.a.k.a {
    boolean next();

    String getString(int index);

    Long getLong(int index);
}
