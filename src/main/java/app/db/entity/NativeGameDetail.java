/*
 * Plain holder for one detail row: an id, a character string, a nullable score and a record id
 * string. NativeGameRecord.getDetails loads lists of these through the detail DAO, using that
 * record's own recordId.
 */
package app.db.entity;

public class NativeGameDetail {

    public String id;
    public String character;
    public Integer score;
    public String recordId;

    public NativeGameDetail() {
    }

    /**
     * score is an Integer, so it can be null; nothing here checks any argument.
     */
    public NativeGameDetail(String id, String character, Integer score, String recordId) {
        this.id = id;
        this.character = character;
        this.score = score;
        this.recordId = recordId;
    }

    /**
     * A null session is skipped, and no field of this object changes either way.
     */
    public void resetDao(DaoSession daoSession) {
        // The DAO is looked up but not kept.
        if(daoSession != null) {
            daoSession.getBabyNativeGameDetailDao();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

}
