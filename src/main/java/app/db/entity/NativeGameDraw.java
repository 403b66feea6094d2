/*
 * Holder for one draw row with a sub id, a string value and a record id. getData, setData and
 * setParentId are second names that read or write the same value and recordId fields as the plain
 * accessors.
 */
package app.db.entity;

public class NativeGameDraw {

    public String subId;
    public String value;
    public String recordId;

    public NativeGameDraw() {
    }

    public NativeGameDraw(String subId, String value, String recordId) {
        this.subId = subId;
        this.value = value;
        this.recordId = recordId;
    }

    public void resetDao(DaoSession daoSession) {
        // The DAO is looked up but not kept.
        if(daoSession != null) {
            daoSession.getBabyNativeGameDrawDao();
        }
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    /** The parent record's id (column RECORD__ID), which NativeGameRecord joins on. */
    public void setParentId(String parentId) {
        this.recordId = parentId;
    }

    /** The stored data (column VALUE). */
    public String getData() {
        return value;
    }

    /**
     * Writes the same field as setValue, so either setter changes what getValue and getData
     * return.
     */
    public void setData(String data) {
        this.value = data;
    }
}
