// Stands for com.squareup.sqldelight.db.SqlCursor under its minified name: c is getLong.
package u.g.a.k;

import com.squareup.sqldelight.db.SqlCursor;

public interface a extends SqlCursor {
    default Long c(int index) {
        return getLong(index);
    }
}
