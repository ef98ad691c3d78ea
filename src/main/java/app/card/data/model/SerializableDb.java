package app.card.data.model;

/**
 * Row of SerializableDb: a JSON document stored under a key.
 */
public final class SerializableDb {
    public final String key;
    public final String jsonData;

    public SerializableDb(String key, String jsonData) {
        this.key = key;
        this.jsonData = jsonData;
    }
}
