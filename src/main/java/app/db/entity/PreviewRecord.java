/*
 * Entity registered with PreviewRecordDao that ties a baby id and a lesson id to a played flag.
 * The no-argument constructor leaves every field null.
 */
package app.db.entity;

public class PreviewRecord {

    public Long recordId;
    public String babyId;
    public String lessonId;
    public Boolean played;

    public PreviewRecord() {
    }

    public String getBabyId() {
        return babyId;
    }

    public Boolean getPlayed() {
        return played;
    }

    public String getLessonId() {
        return lessonId;
    }

    public Long getRecordId() {
        return recordId;
    }

    /**
     * recordId is the only field with a setter, so it can be filled in after the object is built.
     */
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public PreviewRecord(Long recordId, String babyId, String lessonId, Boolean played) {
        this.recordId = recordId;
        this.babyId = babyId;
        this.lessonId = lessonId;
        this.played = played;
    }
}
