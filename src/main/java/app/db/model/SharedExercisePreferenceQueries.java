/*
 * Lists, adds and removes exercise preference ids in the shared set; insert takes a nullable id.
 */
package app.db.model;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

public interface SharedExercisePreferenceQueries extends Transacter {
    Query<Long> selectAll();

    void insert(Long exercisePreferenceId);

    void delete(long exercisePreferenceId);
}
