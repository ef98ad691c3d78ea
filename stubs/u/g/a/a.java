// Stands for com.squareup.sqldelight.ColumnAdapter under its minified name: a is encode, b is decode.
package u.g.a;

import com.squareup.sqldelight.ColumnAdapter;

public interface a<T, S> extends ColumnAdapter<T, S> {
    default S a(T value) {
        return encode(value);
    }

    default T b(S databaseValue) {
        return decode(databaseValue);
    }
}
