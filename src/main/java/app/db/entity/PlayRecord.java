/*
 * Entity registered with PlayRecordDao that holds one string key and its string value.
 */
package app.db.entity;

public class PlayRecord {

    public String key;
    public String value;

    public PlayRecord() {
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public PlayRecord(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
