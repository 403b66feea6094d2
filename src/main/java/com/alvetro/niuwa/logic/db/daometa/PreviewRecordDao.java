package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.PreviewRecord;

import q.c.a.a;
import q.c.a.f_2;
import q.c.a.g.c;

/**
 * DAO for table "PREVIEW_RECORD".
*/
public class PreviewRecordDao extends a<PreviewRecord, Long> {

    public static final String TABLENAME = "PREVIEW_RECORD";

    /**
     * Column properties of entity PreviewRecord.
     */
    public static class Properties {
        public final static f_2 Record_id = new f_2(0, Long.class, "record_id", true, "RECORD_ID");
        public final static f_2 Baby_id = new f_2(1, String.class, "baby_id", false, "BABY_ID");
        public final static f_2 Lesson_id = new f_2(2, String.class, "lesson_id", false, "LESSON_ID");
        /**
         * The Boolean is stored in an INTEGER column as 1, 0 or NULL.
         */
        public final static f_2 Is_played = new f_2(3, Boolean.class, "is_played", false, "IS_PLAYED");
    }


    public PreviewRecordDao(q.c.a.i.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(q.c.a.g.a db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.b("CREATE TABLE " + constraint + "\"PREVIEW_RECORD\" (" +
                "\"RECORD_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: record_id
                "\"BABY_ID\" TEXT," + // 1: baby_id
                "\"LESSON_ID\" TEXT," + // 2: lesson_id
                "\"IS_PLAYED\" INTEGER);"); // 3: is_played
    }


    @Override
    public final void d(SQLiteStatement stmt, PreviewRecord entity) {
        stmt.clearBindings();
 
        Long record_id = entity.getRecordId();
        if (record_id != null) {
            stmt.bindLong(1, record_id);
        }
 
        // The bind index decides the column, not the getter name: getUrl goes to BABY_ID, getTitle
        // to LESSON_ID and getVisible to IS_PLAYED. The constructor in H must take its arguments
        // in this same order.
        String baby_id = entity.getUrl();
        if (baby_id != null) {
            stmt.bindString(2, baby_id);
        }
 
        String lesson_id = entity.getTitle();
        if (lesson_id != null) {
            stmt.bindString(3, lesson_id);
        }
 
        Boolean is_played = entity.getVisible();
        if (is_played != null) {
            // true is stored as 1 and false as 0. A null Boolean stays unbound and is written as
            // NULL.
            stmt.bindLong(4, is_played ? 1L: 0L);
        }
    }

    @Override
    public final void e(c stmt, PreviewRecord entity) {
    	stmt.c();
        Long record_id = entity.getRecordId();
        if (record_id != null) {
            stmt.b(1, record_id);
        }
        String baby_id = entity.getUrl();
        if (baby_id != null) {
            stmt.a(2, baby_id);
        }
        String lesson_id = entity.getTitle();
        if (lesson_id != null) {
            stmt.a(3, lesson_id);
        }
        Boolean is_played = entity.getVisible();
        if (is_played != null) {
            stmt.b(4, is_played ? 1L: 0L);
        }
    }

    @Override
    public Long n(PreviewRecord entity) {
        if(entity != null) {
            return entity.getRecordId();
        } 
        return null;
    }

    @Override
    public final boolean y() {
        return true;
    }
    
    @Override
    public Long I(Cursor cursor, int offset) {
        // A NULL column gives null rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override    
    public PreviewRecord H(Cursor cursor, int offset) {
        // Any nonzero IS_PLAYED reads back as true, and NULL reads back as null, so all three
        // states survive a round trip.
        PreviewRecord entity = new PreviewRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // record_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // baby_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lesson_id
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // is_played
        );
        return entity;
    }
    
    @Override
    public final Long M(PreviewRecord entity, long rowId) {
        // The generated rowId is copied into the entity. For example, rowId 7 makes getRecordId()
        // return 7.
        entity.setRecordId(rowId);
        return rowId;
    }

}
