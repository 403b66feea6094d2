/*
 * Stores TaskRecord entities in BABY_TBL_TASK_RECORD through greenDAO's AbstractDao, with an
 * auto-incremented Long key and four nullable text columns. Every field, the key included, is
 * bound only when it is non-null. A TaskRecord with no task id is therefore inserted with a NULL
 * key, SQLite assigns one, and updateKeyAfterInsert writes it back into the entity. Reads run the
 * other way by cursor offset, and both directions rely on one column order: task_record_id, bid,
 * lid, key, value.
 */
package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.TaskRecord;
import app.db.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "BABY_TBL_TASK_RECORD".
*/
public class BabyTblTaskRecordDao extends AbstractDao<TaskRecord, Long> {

    public static final String TABLENAME = "BABY_TBL_TASK_RECORD";

    /**
     * Column properties of entity TaskRecord.
     */
    public static class Properties {
        /**
         * The property named task_record_id is backed by the entity's taskId field and its
         * getTaskId and setTaskId accessors.
         */
        public final static Property Task_record_id = new Property(0, Long.class, "task_record_id", true, "TASK_RECORD_ID");
        public final static Property Bid = new Property(1, String.class, "bid", false, "BID");
        public final static Property Lid = new Property(2, String.class, "lid", false, "LID");
        public final static Property Key = new Property(3, String.class, "key", false, "KEY");
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
    }


    public BabyTblTaskRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row for a later insert.
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_TBL_TASK_RECORD\" (" +
                "\"TASK_RECORD_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: task_record_id
                "\"BID\" TEXT," + // 1: bid
                "\"LID\" TEXT," + // 2: lid
                "\"KEY\" TEXT," + // 3: key
                "\"VALUE\" TEXT);"); // 4: value
    }


    @Override
    public final void bindValues(SQLiteStatement stmt, TaskRecord entity) {
        // Reset first because slot 1 stays unbound for a new record. Without the reset, the
        // previous entity's id would be inserted as this row's key.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, and on insert the INTEGER PRIMARY KEY column then receives
        // a new row id.
        Long task_record_id = entity.getTaskId();
        if (task_record_id != null) {
            stmt.bindLong(1, task_record_id);
        }
 
        String bid = entity.getBid();
        if (bid != null) {
            stmt.bindString(2, bid);
        }
 
        String lid = entity.getLid();
        if (lid != null) {
            stmt.bindString(3, lid);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TaskRecord entity) {
        stmt.clearBindings();
        // Mirrors the SQLiteStatement overload through greenDAO's DatabaseStatement wrapper, with
        // the same indexes and null checks.
        Long task_record_id = entity.getTaskId();
        if (task_record_id != null) {
            stmt.bindLong(1, task_record_id);
        }
        String bid = entity.getBid();
        if (bid != null) {
            stmt.bindString(2, bid);
        }
        String lid = entity.getLid();
        if (lid != null) {
            stmt.bindString(3, lid);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
    }

    @Override
    public Long getKey(TaskRecord entity) {
        if(entity != null) {
            return entity.getTaskId();
        } 
        return null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is checked with isNull, so a NULL reads as a null Long instead of going through
        // getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override    
    public TaskRecord readEntity(Cursor cursor, int offset) {
        // Entity column i sits at offset + i. For offset 0 and the row (12, 'b1', NULL, 'k', 'v')
        // this builds TaskRecord(12, 'b1', null, 'k', 'v').
        TaskRecord entity = new TaskRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // task_record_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // key
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // value
        );
        return entity;
    }
    
    @Override
    public final Long updateKeyAfterInsert(TaskRecord entity, long rowId) {
        // Example: if SQLite assigns row id 12 to an insert with a null id, the entity's taskId
        // becomes 12 and 12 is returned as its key.
        entity.setTaskId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(TaskRecord entity) {
        // A null taskId means the entity has no key; after updateKeyAfterInsert has run, taskId is
        // set.
        return entity.getTaskId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, TaskRecord entity, int offset) {
        // Refreshes an existing instance by writing its fields directly, using the same offsets
        // and null checks as the constructor path.
        entity.taskId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.bid = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.lid = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.key = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.value = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }
}
