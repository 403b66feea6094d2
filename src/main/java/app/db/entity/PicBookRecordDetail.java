package app.db.entity;

/**
 * No setters: values come from the constructor or the public fields. score is an Integer and
 * may be null.
 */
public class PicBookRecordDetail {

    public String id;
    public String character;
    public Integer score;
    public String recordId;

    public PicBookRecordDetail() {
    }

    public PicBookRecordDetail(String id, String character, Integer score, String recordId) {
        this.id = id;
        this.character = character;
        this.score = score;
        this.recordId = recordId;
    }

    public void resetDao(DaoSession daoSession) {
        // The DAO is looked up but not kept.
        if(daoSession != null) {
            daoSession.getBabyPicBookRecordDetailDao();
        }
    }

    public String getId() {
        return id;
    }

    public String getCharacter() {
        return character;
    }

    public Integer getScore() {
        return score;
    }

    public String getRecordId() {
        return recordId;
    }

}
