package app.db.entity;

/**
 * A row loaded by NativeGameRecord.getSubRecords using the parent record's recordId, not this
 * row's subRecordId.
 */
public class NativeGameSubRecord {

    public String subRecordId;
    public String sublessonId;
    public String payload;

    public NativeGameSubRecord() {
    }

    /**
     * Arguments are stored as given; none is checked for null.
     */
    public NativeGameSubRecord(String subRecordId, String sublessonId, String payload) {
        this.subRecordId = subRecordId;
        this.sublessonId = sublessonId;
        this.payload = payload;
    }

    /**
     * Leaves this object unchanged whether or not daoSession is null.
     */
    public void resetDao(DaoSession daoSession) {
        // The DAO is looked up but not kept.
        if (daoSession != null) {
            daoSession.getBabyNativeGameSubRecordDao();
        }
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getSubRecordId() {
        return subRecordId;
    }

    public void setSubRecordId(String subRecordId) {
        this.subRecordId = subRecordId;
    }

    public String getSublessonId() {
        return sublessonId;
    }

    public void setSublessonId(String sublessonId) {
        this.sublessonId = sublessonId;
    }


    public void setRecordId(String recordId) {
        this.subRecordId = recordId;
    }

    /** The parent record's id (column RECORD__ID), which NativeGameRecord joins on. */
    public void setParentId(String parentId) {
        this.payload = parentId;
    }

    /** The stored data (column VALUE). */
    public String getData() {
        return sublessonId;
    }

    public void setData(String data) {
        this.sublessonId = data;
    }
}
