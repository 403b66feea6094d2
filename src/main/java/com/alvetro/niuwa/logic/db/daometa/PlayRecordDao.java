/*
 * Persists PlayRecord entities in PLAY_RECORD as text pairs through greenDAO's AbstractDao. The
 * entity's key goes to the COURSE__ID primary key column and its value to PROGRESS. bindValues
 * writes them at statement positions 1 and 2, and readEntity reads them back at offset and offset
 * + 1. The entity supplies the key rather than having it generated, so updateKeyAfterInsert just
 * returns it.
 */
package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.PlayRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "PLAY_RECORD".
*/
public class PlayRecordDao extends AbstractDao<PlayRecord, String> {

    public static final String TABLENAME = "PLAY_RECORD";

    /**
     * Column properties of entity PlayRecord.
     */
    public static class Properties {
        /**
         * COURSE_ID is the property for the entity's key field and the COURSE__ID column, and
         * PROGRESS is the property for its value field.
         */
        public final static Property COURSE_ID = new Property(0, String.class, "COURSE_ID", true, "COURSE__ID");
        public final static Property PROGRESS = new Property(1, String.class, "PROGRESS", false, "PROGRESS");
    }


    public PlayRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_RECORD\" (" +
                "\"COURSE__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"PROGRESS\" TEXT);"); // 1: value
    }


    @Override
    public final void bindValues(SQLiteStatement stmt, PlayRecord entity) {
        stmt.clearBindings();
 
        // The key is bound without a null check because its column is NOT NULL, so a PlayRecord
        // must have its key set before it is inserted or updated.
        stmt.bindString(1, entity.getKey());
 
        String value = entity.getValue();
        // A null value is left unbound, and since the bindings were just cleared, PROGRESS is
        // stored as NULL.
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PlayRecord entity) {
        stmt.clearBindings();
        // Makes the same two bindings as the overload above, for greenDAO's DatabaseStatement.
        stmt.bindString(1, entity.getKey());
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public String getKey(PlayRecord entity) {
        if(entity != null) {
            return entity.getKey();
        } 
        return null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    @Override    
    public PlayRecord readEntity(Cursor cursor, int offset) {
        // For offset 0 and the row ('c1', NULL) this yields a PlayRecord with key 'c1' and value
        // null.
        PlayRecord entity = new PlayRecord(
            cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }
    
    @Override
    public final String updateKeyAfterInsert(PlayRecord entity, long rowId) {
        // rowId is not used, because the row is identified by its text key.
        return entity.getKey();
    }

    @Override
    public boolean hasKey(PlayRecord entity) {
        return entity.getKey() != null;
    }

    @Override
    public void readEntity(Cursor cursor, PlayRecord entity, int offset) {
        entity.key = cursor.getString(offset + 0);
        entity.value = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }
}
