/*
 * Looks up, inserts and clears SerializableDb rows, each a JSON text under its key.
 */
package app.card.data.model;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

public interface SerializableQueries extends Transacter {
    Query<String> selectJsonData(String key);

    void insert(SerializableDb serializableDb);

    void deleteAll();
}
