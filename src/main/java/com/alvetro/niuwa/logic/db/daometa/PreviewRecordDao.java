/*
 * Maps PreviewRecord entities to PREVIEW_RECORD through greenDAO's AbstractDao, keyed by an
 * auto-incremented Long. SQLite has no Boolean type, so bindValues stores is_played as 1 or 0 in
 * an INTEGER column. Both readEntity methods turn that value back into a Boolean and keep NULL as
 * null. After an insert, updateKeyAfterInsert copies the new row id into the entity so that later
 * updates and deletes can find its row.
 */
package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.PreviewRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "PREVIEW_RECORD".
*/
public class PreviewRecordDao extends AbstractDao<PreviewRecord, Long> {

    public static final String TABLENAME = "PREVIEW_RECORD";

    /**
     * Column properties of entity PreviewRecord.
     */
    public static class Properties {
        public final static Property Record_id = new Property(0, Long.class, "record_id", true, "RECORD_ID");
        public final static Property Baby_id = new Property(1, String.class, "baby_id", false, "BABY_ID");
        public final static Property Lesson_id = new Property(2, String.class, "lesson_id", false, "LESSON_ID");
        /**
         * This Boolean property is backed by an INTEGER column; on the entity it is read through
         * getPlayed and stored in the field played.
         */
        public final static Property Is_played = new Property(3, Boolean.class, "is_played", false, "IS_PLAYED");
    }


    public PreviewRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PREVIEW_RECORD\" (" +
                "\"RECORD_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: record_id
                "\"BABY_ID\" TEXT," + // 1: baby_id
                "\"LESSON_ID\" TEXT," + // 2: lesson_id
                "\"IS_PLAYED\" INTEGER);"); // 3: is_played
    }


    @Override
    public final void bindValues(SQLiteStatement stmt, PreviewRecord entity) {
        // Cleared first so that all four slots start as NULL and only the non-null fields below
        // are bound.
        stmt.clearBindings();
 
        // A null record id stays unbound, so SQLite picks the key on insert.
        Long record_id = entity.getRecordId();
        if (record_id != null) {
            stmt.bindLong(1, record_id);
        }
 
        // The bind index decides the column. The PreviewRecord constructor must take its
        // arguments in this same order.
        String baby_id = entity.getBabyId();
        if (baby_id != null) {
            stmt.bindString(2, baby_id);
        }
 
        String lesson_id = entity.getLessonId();
        if (lesson_id != null) {
            stmt.bindString(3, lesson_id);
        }
 
        Boolean is_played = entity.getPlayed();
        if (is_played != null) {
            // true is stored as 1 and false as 0.
            stmt.bindLong(4, is_played ? 1L: 0L);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PreviewRecord entity) {
    	// Makes the same bindings as the SQLiteStatement overload, through greenDAO's
    	// DatabaseStatement; keep the two in step.
    	stmt.clearBindings();
        Long record_id = entity.getRecordId();
        if (record_id != null) {
            stmt.bindLong(1, record_id);
        }
        String baby_id = entity.getBabyId();
        if (baby_id != null) {
            stmt.bindString(2, baby_id);
        }
        String lesson_id = entity.getLessonId();
        if (lesson_id != null) {
            stmt.bindString(3, lesson_id);
        }
        Boolean is_played = entity.getPlayed();
        if (is_played != null) {
            stmt.bindLong(4, is_played ? 1L: 0L);
        }
    }

    @Override
    public Long getKey(PreviewRecord entity) {
        if(entity != null) {
            return entity.getRecordId();
        } 
        return null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The AUTOINCREMENT key is read as a nullable Long, checked with isNull before getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override    
    public PreviewRecord readEntity(Cursor cursor, int offset) {
        // Any non-zero stored value reads as true. A stored 1 gives true, 0 gives false, a stored
        // 2 also gives true, and NULL gives null.
        PreviewRecord entity = new PreviewRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // record_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // baby_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lesson_id
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // is_played
        );
        return entity;
    }
    
    @Override
    public final Long updateKeyAfterInsert(PreviewRecord entity, long rowId) {
        // Example: if SQLite assigns row id 3, recordId becomes 3 and 3 is returned.
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(PreviewRecord entity) {
        // A null recordId means the entity has no key yet.
        return entity.getRecordId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, PreviewRecord entity, int offset) {
        // Updates an existing instance in place with the same conversions, including the non-zero
        // test for played.
        entity.recordId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.babyId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.lessonId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.played = cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0;
    }
}
