/*
 * Reads every tip state through a caller-supplied mapper of its three columns, and updates one tip
 * by id.
 */
package app.db;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;
import kotlin.jvm.functions.Function3;

public interface TipStateQueries extends Transacter {
    <T> Query<T> selectAll(Function3<? super Long, ? super Boolean, ? super u.b.a.d, ? extends T> mapper);

    void updateTipState(boolean needToShow, u.b.a.d lastShowedAt, long id);
}
