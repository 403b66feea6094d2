package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.SplashRecord2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "SPLASH_RECORD".
*/
public class SplashRecordDao extends AbstractDao<SplashRecord2, String> {

    public static final String TABLENAME = "SPLASH_RECORD";

    /**
     * Column properties of entity SplashRecord2.
     */
    public static class Properties {
        /**
         * The column is spelled "SPLAHS__ID" exactly as here. Renaming it would no longer match
         * tables that already exist.
         */
        public final static Property SPLAHS_ID = new Property(0, String.class, "SPLAHS_ID", true, "SPLAHS__ID");
        public final static Property TIMES = new Property(1, Integer.class, "TIMES", false, "TIMES");
        public final static Property CLICKED = new Property(2, Boolean.class, "CLICKED", false, "CLICKED");
    }


    public SplashRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPLASH_RECORD\" (" +
                "\"SPLAHS__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: splahsId
                "\"TIMES\" INTEGER," + // 1: times
                "\"CLICKED\" INTEGER);"); // 2: isClicked
    }


    @Override
    public final void bindValues(SQLiteStatement stmt, SplashRecord2 entity) {
        stmt.clearBindings();
 
        // getPath supplies the NOT NULL key and is bound unchecked, so a null path makes
        // bindString throw.
        stmt.bindString(1, entity.getPath());
 
        // getShowSeconds fills TIMES and getEnabled fills CLICKED, by bind index. A null skips the
        // bind and leaves the column NULL.
        Integer times = entity.getShowSeconds();
        if (times != null) {
            stmt.bindLong(2, times);
        }
 
        Boolean isClicked = entity.getEnabled();
        if (isClicked != null) {
            // Stored as 1 or 0. On read, any nonzero short becomes true.
            stmt.bindLong(3, isClicked ? 1L: 0L);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SplashRecord2 entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getPath());
        Integer times = entity.getShowSeconds();
        if (times != null) {
            stmt.bindLong(2, times);
        }
        Boolean isClicked = entity.getEnabled();
        if (isClicked != null) {
            stmt.bindLong(3, isClicked ? 1L: 0L);
        }
    }

    @Override
    public String getKey(SplashRecord2 entity) {
        if(entity != null) {
            return entity.getPath();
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
    public SplashRecord2 readEntity(Cursor cursor, int offset) {
        // The argument order must match the bind order in d and e: key, then TIMES, then CLICKED.
        SplashRecord2 entity = new SplashRecord2(
            cursor.getString(offset + 0), // splahsId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // times
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0 // isClicked
        );
        return entity;
    }
    
    @Override
    public final String updateKeyAfterInsert(SplashRecord2 entity, long rowId) {
        // The key is the entity's text path, so rowId is ignored.
        return entity.getPath();
    }

    @Override
    public boolean hasKey(SplashRecord2 entity) {
        return entity.getPath() != null;
    }

    @Override
    public void readEntity(Cursor cursor, SplashRecord2 entity, int offset) {
        entity.path = cursor.getString(offset + 0);
        entity.showSeconds = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1);
        entity.enabled = cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0;
    }
}
