/*
 * Holds the result of one native game: ids, scores, audio paths, content and skill text, plus
 * three to-many lists loaded lazily. attachDao must be called with a DaoSession before the first
 * call to getDetails, getDraws or getSubRecords. Each of these asks its DAO for rows found by this
 * record's recordId and caches the list in a public field. Later calls return that cached list
 * without going back to the database, so rows changed afterwards are not seen until the field is
 * set back to null.
 */
package app.db.entity;

import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameDetailDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameDrawDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameRecordDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameSubRecordDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class NativeGameRecord {

    public String recordId;
    public String sectionId;
    public String subLessonId;
    public String lessonId;
    /**
     * score and realScore are boxed and may be null, so unboxing either one without a check throws
     * NullPointerException.
     */
    public Integer score;
    public String audio;

    public String getAudio() {
        return audio;
    }

    public String remoteAudio;
    public Integer realScore;
    public String content;
    public String skill;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    /**
     * Transient, so Java serialization skips it. It stays null until attachDao is called, and
     * assertAttached tests only this field.
     */
    public transient BabyNativeGameRecordDao entityDao;

    /**
     * Null means the list is not loaded yet. A non-null list, even an empty one, is never reloaded
     * by getDetails.
     */
    public List<NativeGameDetail> details;

    public List<NativeGameDraw> draws;
    public List<NativeGameSubRecord> subRecords;

    public NativeGameRecord() {
    }

    public NativeGameRecord(String recordId, String sectionId, String subLessonId, String lessonId, Integer score, String audio, String remoteAudio, Integer realScore, String content, String skill) {
        this.recordId = recordId;
        this.sectionId = sectionId;
        this.subLessonId = subLessonId;
        this.lessonId = lessonId;
        this.score = score;
        this.audio = audio;
        this.remoteAudio = remoteAudio;
        this.realScore = realScore;
        this.content = content;
        this.skill = skill;
    }

    /**
     * A null session clears both daoSession and entityDao, which leaves the entity detached. The
     * session is not passed on to the child lists.
     */
    public void attachDao(DaoSession daoSession) {
        this.daoSession = daoSession;
        entityDao = daoSession != null ? daoSession.getBabyNativeGameRecordDao() : null;
    }

    /**
     * Throws while entityDao is null, that is before attachDao is called or after attachDao(null).
     */
    public final void assertAttached() {
        if (entityDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSubLessonId() {
        return subLessonId;
    }

    public void setSubLessonId(String subLessonId) {
        this.subLessonId = subLessonId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getRealScore() {
        return realScore;
    }

    public void setRealScore(Integer realScore) {
        this.realScore = realScore;
    }

    public String getRemoteAudio() {
        return remoteAudio;
    }

    public void setRemoteAudio(String remoteAudio) {
        this.remoteAudio = remoteAudio;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    /** To-many relationship, resolved on first access. */
    public List<NativeGameDetail> getDetails() {
        // A list that is already loaded is returned even when the entity is detached; only the
        // first load needs the session.
        if (details == null) {
            assertAttached();
            final BabyNativeGameDetailDao targetDao = daoSession.getBabyNativeGameDetailDao();
            // The query runs outside the lock, so two threads can both query. The synchronized
            // recheck keeps whichever list was stored first and drops the other result.
            List<NativeGameDetail> detailsNew = targetDao.findByRecordId(recordId);
            synchronized (this) {
                if(details == null) {
                    details = detailsNew;
                }
            }
        }
        return details;
    }

    /**
     * Same lazy load-once pattern as getDetails, using the draw DAO.
     */
    public List<NativeGameDraw> getDraws() {
        if (draws == null) {
            assertAttached();
            final BabyNativeGameDrawDao targetDao = daoSession.getBabyNativeGameDrawDao();
            List<NativeGameDraw> drawsNew = targetDao.findByRecordId(recordId);
            synchronized (this) {
                if(draws == null) {
                    draws = drawsNew;
                }
            }
        }
        return draws;
    }

    /**
     * Same lazy load-once pattern as getDetails, using the sub-record DAO.
     */
    public List<NativeGameSubRecord> getSubRecords() {
        if (subRecords == null) {
            assertAttached();
            final BabyNativeGameSubRecordDao targetDao = daoSession.getBabyNativeGameSubRecordDao();
            List<NativeGameSubRecord> subRecordsNew = targetDao.findByRecordId(recordId);
            synchronized (this) {
                if (subRecords == null) {
                    subRecords = subRecordsNew;
                }
            }
        }
        return subRecords;
    }

}
