/*
 * Reads every KeyValueDb row through a caller's (id, value) mapper and writes one row per id.
 */
package app.card.db;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;
import kotlin.jvm.functions.Function2;

public interface KeyValueQueries extends Transacter {
    <T> Query<T> selectAll(Function2<? super Long, ? super String, ? extends T> mapper);

    void replace(long id, String value);
}
