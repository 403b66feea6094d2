/*
 * Read-only view of one picture-book record: ids for the record, sublesson, unit and lesson, two
 * nullable scores, local and remote audio paths and a mode string. Values come in through the full
 * constructor or the public fields, since the class has getters but no setters.
 */
package app.db.entity;

public class PicBookRecord {

    public String recordId;
    public String sublessonId;
    public String unitId;
    public String lessonId;
    public Integer score;
    public String audio;
    public String remoteAudio;
    /**
     * Boxed like score, so the no-arg constructor leaves it null rather than 0.
     */
    public Integer realScore;
    public String mode;

    public PicBookRecord() {
    }

    /**
     * score and realScore are boxed Integers that may be null; unboxing them to int without a
     * check throws NullPointerException.
     */
    public PicBookRecord(String recordId, String sublessonId, String unitId, String lessonId, Integer score, String audio, String remoteAudio, Integer realScore, String mode) {
        this.recordId = recordId;
        this.sublessonId = sublessonId;
        this.unitId = unitId;
        this.lessonId = lessonId;
        this.score = score;
        this.audio = audio;
        this.remoteAudio = remoteAudio;
        this.realScore = realScore;
        this.mode = mode;
    }

    /**
     * Returns nothing and changes no field; a null session is skipped.
     */
    public void resetDao(DaoSession daoSession) {
        // The DAO is looked up but not kept.
        if(daoSession != null) {
            daoSession.getBabyPicBookRecordDao();
        }
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSublessonId() {
        return sublessonId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public Integer getScore() {
        return score;
    }

    public String getAudio() {
        return audio;
    }

    public String getRemoteAudio() {
        return remoteAudio;
    }

    public Integer getRealScore() {
        return realScore;
    }

    public String getMode() {
        return mode;
    }

}
