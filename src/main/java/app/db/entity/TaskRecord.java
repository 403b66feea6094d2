/*
 * Key/value row scoped by bid and lid, with a boxed Long taskId. DaoManager treats bid, lid and
 * key together as the lookup key and rewrites only value when saving over an existing row.
 */
package app.db.entity;

public class TaskRecord {

    /**
     * May be null. saveTaskRecord never copies it onto an existing row; it updates that row under
     * the row's own taskId.
     */
    public Long taskId;
    public String bid;
    public String lid;
    public String key;
    public String value;

    public TaskRecord() {
    }

    public TaskRecord(Long taskId, String bid, String lid, String key, String value) {
        this.taskId = taskId;
        this.bid = bid;
        this.lid = lid;
        this.key = key;
        this.value = value;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
