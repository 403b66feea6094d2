package app.kv;

/**
 * Write side of a key-value store; KvStore combines it with KvReader, and implementations apply
 * these calls.
 */
public interface KvEditor {

    /**
     * Sets a {@code long} value for the given {@code key}.
     */
    void putLong(String key, long value);

    /**
     * Sets an {@code int} value for the given {@code key}.
     */
    void putInt(String key, int value);

    /**
     * Sets a {@link String} value for the given {@code key}.
     */
    void putString(String key, String value);

    /**
     * Sets a {@code boolean} value for the given {@code key}.
     */
    void putBoolean(String key, boolean value);

    /**
     * Removes the key-value pair for the given {@code key}.
     */
    void remove(String key);

    /**
     * Clears all key-value pairs.
     */
    void clear();
}
