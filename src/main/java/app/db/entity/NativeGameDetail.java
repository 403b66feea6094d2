package app.db.entity;

/**
 * A detail row loaded by NativeGameRecord.getDetails using the parent record's recordId.
 */
public class NativeGameDetail {

    public String recordId;
    public String lessonId;
    public Integer index;
    public String data;

    public NativeGameDetail() {
    }

    /**
     * index is an Integer, so it can be null; nothing here checks any argument.
     */
    public NativeGameDetail(String recordId, String lessonId, Integer index, String data) {
        this.recordId = recordId;
        this.lessonId = lessonId;
        this.index = index;
        this.data = data;
    }

    public void resetDao(DaoSession daoSession) {
        // The DAO is looked up but not kept.
        if(daoSession != null) {
            daoSession.getBabyNativeGameDetailDao();
        }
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

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
