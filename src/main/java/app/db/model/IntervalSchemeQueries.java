/*
 * Interval scheme operations; selectAll yields bare Long ids, which is all an IntervalSchemeDb
 * carries.
 */
package app.db.model;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

public interface IntervalSchemeQueries extends Transacter
{
    void insertIntervalScheme(IntervalSchemeDb entity);

    Query<Long> selectAll();

    Query<Boolean> selectExistsById(long intervalSchemeId);

    void deleteUnused();
}
