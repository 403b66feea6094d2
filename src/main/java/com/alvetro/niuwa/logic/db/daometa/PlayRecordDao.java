package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.PlayRecord;

import q.c.a.a;
import q.c.a.f_2;
import q.c.a.g.c;

/**
 * DAO for table "PLAY_RECORD".
*/
public class PlayRecordDao extends a<PlayRecord, String> {

    public static final String TABLENAME = "PLAY_RECORD";

    /**
     * Column properties of entity PlayRecord.
     */
    public static class Properties {
        /**
         * The property is COURSE_ID, but the column is "COURSE__ID", with a double underscore. Raw
         * SQL must use the column name.
         */
        public final static f_2 COURSE_ID = new f_2(0, String.class, "COURSE_ID", true, "COURSE__ID");
        public final static f_2 PROGRESS = new f_2(1, String.class, "PROGRESS", false, "PROGRESS");
    }


    public PlayRecordDao(q.c.a.i.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(q.c.a.g.a db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.b("CREATE TABLE " + constraint + "\"PLAY_RECORD\" (" +
                "\"COURSE__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"PROGRESS\" TEXT);"); // 1: value
    }


    @Override
    public final void d(SQLiteStatement stmt, PlayRecord entity) {
        stmt.clearBindings();
 
        // The key column is NOT NULL and bound unchecked, so a null key makes bindString throw.
        stmt.bindString(1, entity.getKey());
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public final void e(c stmt, PlayRecord entity) {
        stmt.c();
        stmt.a(1, entity.getKey());
        String value = entity.getValue();
        if (value != null) {
            stmt.a(2, value);
        }
    }

    @Override
    public String n(PlayRecord entity) {
        if(entity != null) {
            return entity.getKey();
        } 
        return null;
    }

    @Override
    public final boolean y() {
        return true;
    }
    
    @Override
    public String I(Cursor cursor, int offset) {
        // No null check is needed because the key column is NOT NULL.
        return cursor.getString(offset + 0);
    }    

    @Override    
    public PlayRecord H(Cursor cursor, int offset) {
        PlayRecord entity = new PlayRecord(
            cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }
    
    @Override
    public final String M(PlayRecord entity, long rowId) {
        // The text key comes from the entity, so the SQLite rowId is not used.
        return entity.getKey();
    }

}
