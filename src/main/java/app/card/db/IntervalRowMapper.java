/*
 * Singleton four-argument function that builds an IntervalDb from values IntervalMapper has
 * decoded, in column order. IntervalQueriesImpl.selectAll uses its INSTANCE.
 */
package app.card.db;

import app.db.model.IntervalDb;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import com.soywiz.klock.DateTimeSpan;

public final class IntervalRowMapper extends Lambda<IntervalDb> implements Function4<Long, Long, Integer, DateTimeSpan, IntervalDb> {
    public static final IntervalRowMapper INSTANCE = new IntervalRowMapper();

    public IntervalRowMapper() {
        // The arity of 4 matches the Function4 interface it implements.
        super(4);
    }

    @Override
    public IntervalDb invoke(Long id, Long intervalSchemeId, Integer grade, DateTimeSpan value) {
        return new IntervalDb(id, intervalSchemeId, grade, value);
    }
}
