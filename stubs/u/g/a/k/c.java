// Stands for com.squareup.sqldelight.db.SqlPreparedStatement under its minified name: e is bindLong.
package u.g.a.k;

import com.squareup.sqldelight.db.SqlPreparedStatement;

public interface c extends SqlPreparedStatement {
    default void e(int index, Long value) {
        bindLong(index, value);
    }
}
