package app.kv;

/**
 * Read side of a key-value store; KvStore combines it with KvEditor, and implementations answer
 * these calls, giving the default for a missing key.
 */
public interface KvReader {

    long getLong(String key, long defaultValue);

    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);
}
