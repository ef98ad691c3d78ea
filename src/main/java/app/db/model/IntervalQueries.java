/*
 * Interval table operations on SQLDelight's Transacter; grade and span are updated separately by
 * intervalId, and deletion removes one interval at a time.
 */
package app.db.model;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;
import com.soywiz.klock.DateTimeSpan;

public interface IntervalQueries extends Transacter
{
    void insertInterval(IntervalDb entity);

    Query<IntervalDb> selectAll();

    Query<Boolean> selectExistsById(long id);

    void deleteById(long intervalId);

    void updateGrade(int grade, long intervalId);

    void updateValue(DateTimeSpan value, long intervalId);
}
