/*
 * Process-wide access point to one DaoSession over the "niuwa_user" database. Creating the
 * instance opens the database through UpgradeOpenHelper, builds a DaoMaster and a session, and
 * keeps the needed DAOs in fields. Each public save, query and delete then goes straight to one of
 * those DAOs, and does nothing or returns null when that field is null. The static instance is
 * built when the class loads, so AppContext must already hold a context by then.
 */
package app.db2;

import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameDetailDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameDrawDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameRecordDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameSubRecordDao;
import com.alvetro.niuwa.logic.db.daometa.BabyTblTaskRecordDao;
import com.alvetro.niuwa.logic.db.daometa.PlayRecordDao;

import app.core.AppContext;
import app.db.entity.DaoMaster;
import app.db.entity.DaoSession;
import app.db.entity.NativeGameDetail;
import app.db.entity.NativeGameDraw;
import app.db.entity.NativeGameRecord;
import app.db.entity.NativeGameSubRecord;
import app.db.entity.PlayRecord;
import app.db.entity.TaskRecord;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {
    public DaoSession daoSession;
    public DaoMaster daoMaster;
    public PlayRecordDao playRecordDao;
    public BabyNativeGameRecordDao nativeGameRecordDao;
    public BabyNativeGameDetailDao nativeGameDetailDao;
    public BabyTblTaskRecordDao taskRecordDao;
    public BabyNativeGameSubRecordDao nativeGameSubRecordDao;
    public BabyNativeGameDrawDao nativeGameDrawDao;

    public DaoMaster.SchemaOpenHelper openHelper;


    /**
     * Built eagerly during class initialisation, which opens the database on whatever thread first
     * touches the class; getInstance normally just returns it.
     */
    public static DaoManager instance = new DaoManager();

    public DaoManager() {
        initDaos();
    }

    public static DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    public final void initDaos() {
        // getWritableDatabase creates or upgrades the file on first open, so this call can block
        // and can throw if the database cannot be opened.
        openHelper = new UpgradeOpenHelper(AppContext.getContext(), "niuwa_user", null);
        daoMaster = new DaoMaster(openHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
        // Result discarded; the splash, picture-book and preview DAOs are created in the session
        // but not kept in fields.
        daoSession.getSplashRecordDao();
        playRecordDao = daoSession.getPlayRecordDao();
        daoSession.getBabyPicBookRecordDao();
        daoSession.getBabyPicBookRecordDetailDao();
        nativeGameRecordDao = daoSession.getBabyNativeGameRecordDao();
        nativeGameDetailDao = daoSession.getBabyNativeGameDetailDao();
        taskRecordDao = daoSession.getBabyTblTaskRecordDao();
        nativeGameSubRecordDao = daoSession.getBabyNativeGameSubRecordDao();
        daoSession.getPreviewRecordDao();
        nativeGameDrawDao = daoSession.getBabyNativeGameDrawDao();
    }

    public void release() {

    }

    public void savePlayRecord(PlayRecord playRecord) {
        if (null != playRecordDao) {
            // insertOrReplace overwrites any row with the same primary key instead of failing on a
            // duplicate.
            playRecordDao.insertOrReplace(playRecord);
        }
    }

    public PlayRecord queryPlayRecord(String lid) {
        if (null != playRecordDao) {
            QueryBuilder<PlayRecord> qb = playRecordDao.queryBuilder();
            qb.where(PlayRecordDao.Properties.COURSE_ID.eq(lid));
            // unique() returns null when nothing matches and throws DaoException when more than
            // one row has this COURSE_ID.
            return qb.unique();
        }
        return null;
    }

    public void deletePlayRecord(String lid) {
        if (null != playRecordDao) {
            // Deletes by primary key, whereas queryPlayRecord filters on COURSE_ID.
            playRecordDao.deleteByKey(lid);
        }
    }

    public void saveNativeGameRecord(NativeGameRecord record) {
        if (null != nativeGameRecordDao) {
            nativeGameRecordDao.insertOrReplace(record);
        }
    }

    public void saveNativeGameDetails(List<NativeGameDetail> details) {
        if (null != nativeGameDetailDao) {
            // The InTx variant writes the whole list inside one transaction.
            nativeGameDetailDao.insertOrReplaceInTx(details);
        }
    }

    public List<NativeGameRecord> queryNativeGameRecords(String baseId, String lessonId) {
        if (null != nativeGameRecordDao) {
            QueryBuilder<NativeGameRecord> qb = nativeGameRecordDao.queryBuilder();
            // Both conditions must hold. RECORD_ID LIKE baseId + "%" is a prefix match: with
            // baseId "g1", the ids "g1", "g1-2" and "g10" all match, and any % or _ inside baseId
            // acts as a wildcard.
            qb.where(BabyNativeGameRecordDao.Properties.SUB_LESSON_ID.eq(lessonId),
                    BabyNativeGameRecordDao.Properties.RECORD_ID.like(baseId + "%"));
            qb.orderAsc(BabyNativeGameRecordDao.Properties.SECTION_ID);
            List<NativeGameRecord> records = qb.list();
            if (null != records) {
                for (NativeGameRecord nativeGameRecord : records) {
                    // Forces each record's details to load before returning, at one query per
                    // record. getDetails throws DaoException for a record with no attached DAO.
                    nativeGameRecord.getDetails();
                }
            }
            return records;
        }
        return null;
    }

    public void deleteNativeGameRecords(List<String> recordKeys) {
        if (null != nativeGameRecordDao) {
            // All keys are deleted in one transaction; a key with no row deletes nothing.
            nativeGameRecordDao.deleteByKeyInTx(recordKeys);
        }
    }

    public void deleteNativeGameDraws(List<String> recordKeys) {
        if (null != nativeGameDrawDao) {
            nativeGameDrawDao.deleteByKeyInTx(recordKeys);
        }
    }

    public void deleteNativeGameDetails(List<String> keys) {
        if (null != nativeGameDetailDao) {
            nativeGameDetailDao.deleteByKeyInTx(keys);
        }
    }

    public TaskRecord queryTaskRecord(String baseId, String pid, String key) {
        if (null != taskRecordDao) {
            QueryBuilder<TaskRecord> qb = taskRecordDao.queryBuilder();
            qb.where(BabyTblTaskRecordDao.Properties.Bid.eq(baseId),
                    BabyTblTaskRecordDao.Properties.Lid.eq(pid), BabyTblTaskRecordDao.Properties.Key.eq(key));
            List<TaskRecord> taskRecords = qb.list();
            // Several rows can share the same bid, lid and key; only the first in query order is
            // returned.
            if (null != taskRecords && taskRecords.size() > 0) return taskRecords.get(0);
        }
        return null;
    }

    public void saveTaskRecord(TaskRecord record) {
        if (null != taskRecordDao) {
            QueryBuilder<TaskRecord> qb = taskRecordDao.queryBuilder();
            // Upsert keyed on bid, lid and key. A null record throws NullPointerException here.
            qb.where(BabyTblTaskRecordDao.Properties.Bid.eq(record.getBid()),
                    BabyTblTaskRecordDao.Properties.Lid.eq(record.getLid()), BabyTblTaskRecordDao.Properties.Key.eq(record.getKey()));
            List<TaskRecord> taskRecords = qb.list();
            if (null != taskRecords && taskRecords.size() > 0) {
                // Updates the stored row in place. The incoming record's taskId is ignored, and
                // the record object itself is not written.
                TaskRecord record2 = taskRecords.get(0);
                record2.setBid(record.getBid());
                record2.setLid(record.getLid());
                record2.setKey(record.getKey());
                record2.setValue(record.getValue());
                taskRecordDao.update(record2);
            } else {
                // No row matched, so the incoming record is inserted as a new row.
                taskRecordDao.insert(record);
            }
        }
    }

    public void deleteTaskRecord(String baseId, String pid) {
        if (null != taskRecordDao) {
            QueryBuilder<TaskRecord> qb = taskRecordDao.queryBuilder();
            // Matches on bid and lid only, so every key stored under that pair is removed.
            qb.where(BabyTblTaskRecordDao.Properties.Bid.eq(baseId), BabyTblTaskRecordDao.Properties.Lid.eq(pid));
            // Runs one bulk DELETE. TaskRecord objects loaded earlier stay cached in the session's
            // identity scope.
            qb.buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    public void saveNativeGameSubRecord(NativeGameSubRecord record) {
        if (null != nativeGameSubRecordDao) {
            // Same overwrite-on-key behaviour as savePlayRecord.
            nativeGameSubRecordDao.insertOrReplace(record);
        }
    }

    public void deleteNativeGameSubRecords(List<String> recordKeys) {
        if (null != nativeGameSubRecordDao) {
            nativeGameSubRecordDao.deleteByKeyInTx(recordKeys);
        }
    }

    public void saveNativeGameDraw(NativeGameDraw record) {
        if (null != nativeGameDrawDao) {
            nativeGameDrawDao.insertOrReplace(record);
        }
    }

}
