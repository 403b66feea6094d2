package app.db.entity;

/**
 * A draw row loaded by NativeGameRecord.getDraws using the parent record's recordId; DaoManager
 * deletes draws by key list.
 */
public class NativeGameDraw {

    public String recordId;
    public String lessonId;
    public String drawData;

    public NativeGameDraw() {
    }

    /**
     * Arguments are stored as given; none is checked for null.
     */
    public NativeGameDraw(String recordId, String lessonId, String drawData) {
        this.recordId = recordId;
        this.lessonId = lessonId;
        this.drawData = drawData;
    }

    public void resetDao(DaoSession daoSession) {
        // The DAO is looked up but not kept.
        if(daoSession != null) {
            daoSession.getBabyNativeGameDrawDao();
        }
    }

    public String getDrawData() {
        return drawData;
    }

    public void setDrawData(String drawData) {
        this.drawData = drawData;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }


    /** The parent record's id (column RECORD__ID), which NativeGameRecord joins on. */
    public void setParentId(String parentId) {
        this.drawData = parentId;
    }

    /** The stored data (column VALUE). */
    public String getData() {
        return lessonId;
    }

    public void setData(String data) {
        this.lessonId = data;
    }
}
