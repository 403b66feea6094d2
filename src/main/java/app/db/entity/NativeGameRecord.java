package app.db.entity;

import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameDetailDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameDrawDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameRecordDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameSubRecordDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Record entity with three to-many lists loaded lazily from the session. daoSession and entityDao
 * are transient, so Java serialization drops them and a deserialized copy is detached.
 */
public class NativeGameRecord {

    public String recordId;
    public String courseId;
    public String title;
    public String sectionId;
    public Integer score;
    public String lessonId;

    public String getLessonId() {
        return lessonId;
    }

    public String type;
    public Integer sequence;
    public String recordKey;
    public String extra;

    public String getRecordKey() {
        return recordKey;
    }

    public void setRecordKey(String recordKey) {
        this.recordKey = recordKey;
    }

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    public transient BabyNativeGameRecordDao entityDao;

    public List<NativeGameDetail> details;

    public List<NativeGameDraw> draws;
    public List<NativeGameSubRecord> subRecords;

    public NativeGameRecord() {
    }

    /**
     * The lid parameter is stored in lessonId.
     */
    public NativeGameRecord(String recordId, String courseId, String title, String sectionId, Integer score, String lid, String type, Integer sequence, String recordKey, String extra) {
        this.recordId = recordId;
        this.courseId = courseId;
        this.title = title;
        this.sectionId = sectionId;
        this.score = score;
        this.lessonId = lid;
        this.type = type;
        this.sequence = sequence;
        this.recordKey = recordKey;
        this.extra = extra;
    }

    /**
     * A null session detaches the record: entityDao becomes null, and the lazy getters then throw
     * DaoException.
     */
    public void attachDao(DaoSession daoSession) {
        this.daoSession = daoSession;
        entityDao = daoSession != null ? daoSession.getBabyNativeGameRecordDao() : null;
    }

    /**
     * Only entityDao is checked; attachDao sets it together with daoSession, so both are non-null
     * past this check.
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

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** To-many relationship, resolved on first access. */
    public List<NativeGameDetail> getDetails() {
        // The query runs outside the lock, so two threads may both query; only the first result is
        // kept, and both return it. Once set, the list is never reloaded, so later table changes
        // are not seen until the field is set back to null.
        if (details == null) {
            assertAttached();
            final BabyNativeGameDetailDao targetDao = daoSession.getBabyNativeGameDetailDao();
            List<NativeGameDetail> detailsNew = targetDao.findByRecordId(recordId);
            synchronized (this) {
                if(details == null) {
                    details = detailsNew;
                }
            }
        }
        return details;
    }

    public List<NativeGameDraw> getDraws() {
        // Same lazy pattern as getDetails; a null query result leaves draws null, so the next call
        // queries again.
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
