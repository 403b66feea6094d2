package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.TaskRecord;
import app.db.entity.DaoSession;

import q.c.a.a;
import q.c.a.f_2;
import q.c.a.g.c;

/**
 * DAO for table "BABY_TBL_TASK_RECORD".
*/
public class BabyTblTaskRecordDao extends a<TaskRecord, Long> {

    public static final String TABLENAME = "BABY_TBL_TASK_RECORD";

    /**
     * Column properties of entity TaskRecord.
     */
    public static class Properties {
        /**
         * Each property index equals its bind index minus one and its cursor offset. Changing one
         * without the others shifts every column.
         */
        public final static f_2 Task_record_id = new f_2(0, Long.class, "task_record_id", true, "TASK_RECORD_ID");
        public final static f_2 Bid = new f_2(1, String.class, "bid", false, "BID");
        public final static f_2 Lid = new f_2(2, String.class, "lid", false, "LID");
        public final static f_2 Key = new f_2(3, String.class, "key", false, "KEY");
        public final static f_2 Value = new f_2(4, String.class, "value", false, "VALUE");
    }


    public BabyTblTaskRecordDao(q.c.a.i.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(q.c.a.g.a db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TASK_RECORD_ID is an alias for the SQLite rowid. AUTOINCREMENT keeps ids from being
        // reused after rows are deleted.
        db.b("CREATE TABLE " + constraint + "\"BABY_TBL_TASK_RECORD\" (" +
                "\"TASK_RECORD_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: task_record_id
                "\"BID\" TEXT," + // 1: bid
                "\"LID\" TEXT," + // 2: lid
                "\"KEY\" TEXT," + // 3: key
                "\"VALUE\" TEXT);"); // 4: value
    }


    @Override
    public final void d(SQLiteStatement stmt, TaskRecord entity) {
        // Cleared so that a reused statement does not carry a value from the previous entity into
        // a field that is null now.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, and SQLite then assigns the next rowid itself.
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
    public final void e(c stmt, TaskRecord entity) {
        stmt.c();
        Long task_record_id = entity.getTaskId();
        if (task_record_id != null) {
            stmt.b(1, task_record_id);
        }
        String bid = entity.getBid();
        if (bid != null) {
            stmt.a(2, bid);
        }
        String lid = entity.getLid();
        if (lid != null) {
            stmt.a(3, lid);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.a(4, key);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.a(5, value);
        }
    }

    @Override
    public Long n(TaskRecord entity) {
        if(entity != null) {
            return entity.getTaskId();
        } 
        return null;
    }

    @Override
    public final boolean y() {
        return true;
    }
    
    @Override
    public Long I(Cursor cursor, int offset) {
        // The isNull check returns null instead of the 0 that getLong would give for a NULL
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override    
    public TaskRecord H(Cursor cursor, int offset) {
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
    public final Long M(TaskRecord entity, long rowId) {
        // The generated rowId is written back so the entity's key matches the stored row. For
        // example, rowId 42 makes getTaskId() return 42.
        entity.setTaskId(rowId);
        return rowId;
    }

}
