/*
 * Holder for one sub-record row with its own id, a string value and a parent record id.
 * setParentId, getData and setData are extra names for the parentRecordId and value fields.
 * NativeGameRecord.getSubRecords loads lists of these through the sub-record DAO.
 */
package app.db.entity;

public class NativeGameSubRecord {

    public String subRecordId;
    public String value;
    public String parentRecordId;

    public NativeGameSubRecord() {
    }

    public NativeGameSubRecord(String subRecordId, String value, String parentRecordId) {
        this.subRecordId = subRecordId;
        this.value = value;
        this.parentRecordId = parentRecordId;
    }

    public void resetDao(DaoSession daoSession) {
        // The DAO is looked up but not kept.
        if (daoSession != null) {
            // A null session is skipped.
            daoSession.getBabyNativeGameSubRecordDao();
        }
    }

    public String getParentRecordId() {
        return parentRecordId;
    }

    public void setParentRecordId(String parentRecordId) {
        this.parentRecordId = parentRecordId;
    }

    public String getSubRecordId() {
        return subRecordId;
    }

    public void setSubRecordId(String subRecordId) {
        this.subRecordId = subRecordId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    /**
     * Writes subRecordId, the object's own id. The parent id is changed only through setParentId
     * or setParentRecordId.
     */
    public void setRecordId(String recordId) {
        this.subRecordId = recordId;
    }

    /** The parent record's id (column RECORD__ID), which NativeGameRecord joins on. */
    public void setParentId(String parentId) {
        this.parentRecordId = parentId;
    }

    /** The stored data (column VALUE). */
    public String getData() {
        return value;
    }

    public void setData(String data) {
        this.value = data;
    }
}
