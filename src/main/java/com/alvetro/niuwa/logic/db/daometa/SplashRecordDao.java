/*
 * Stores SplashRecord entities in SPLASH_RECORD through greenDAO's AbstractDao, keyed by a text id
 * the entity carries, with a nullable Integer count and a nullable Boolean flag. Writes go through
 * the two bindValues overloads at positions 1 to 3, and reads go through the two readEntity
 * methods at offsets 0 to 2. The Boolean travels as 1 or 0 in an INTEGER column. Since the key is
 * never generated, an insert leaves the entity's key as it was.
 */
package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.SplashRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "SPLASH_RECORD".
*/
public class SplashRecordDao extends AbstractDao<SplashRecord, String> {

    public static final String TABLENAME = "SPLASH_RECORD";

    /**
     * Column properties of entity SplashRecord.
     */
    public static class Properties {
        /**
         * Queries built from SPLAHS_ID address the SPLAHS__ID column, and the entity field behind
         * it is splashId.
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
    public final void bindValues(SQLiteStatement stmt, SplashRecord entity) {
        // Reset so that a null times or clicked, left unbound below, is not filled with the
        // previous entity's value.
        stmt.clearBindings();
 
        // getSplashId supplies the NOT NULL key and is bound unchecked, so a null splash id makes
        // bindString throw.
        stmt.bindString(1, entity.getSplashId());
 
        // A null skips the bind and leaves the column NULL.
        Integer times = entity.getTimes();
        if (times != null) {
            stmt.bindLong(2, times);
        }
 
        Boolean isClicked = entity.getClicked();
        if (isClicked != null) {
            // true binds 1 and false binds 0.
            stmt.bindLong(3, isClicked ? 1L: 0L);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SplashRecord entity) {
        // Makes the same three bindings as the SQLiteStatement overload, for greenDAO's
        // DatabaseStatement.
        stmt.clearBindings();
        stmt.bindString(1, entity.getSplashId());
        Integer times = entity.getTimes();
        if (times != null) {
            stmt.bindLong(2, times);
        }
        Boolean isClicked = entity.getClicked();
        if (isClicked != null) {
            stmt.bindLong(3, isClicked ? 1L: 0L);
        }
    }

    @Override
    public String getKey(SplashRecord entity) {
        if(entity != null) {
            return entity.getSplashId();
        } 
        return null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // No isNull check is needed because the key column is NOT NULL.
        return cursor.getString(offset + 0);
    }    

    @Override    
    public SplashRecord readEntity(Cursor cursor, int offset) {
        // The argument order must match the bind order in bindValues: key, then TIMES, then CLICKED.
        SplashRecord entity = new SplashRecord(
            cursor.getString(offset + 0), // splahsId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // times
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0 // isClicked
        );
        return entity;
    }
    
    @Override
    public final String updateKeyAfterInsert(SplashRecord entity, long rowId) {
        // The key is the entity's text splash id, so rowId is ignored.
        return entity.getSplashId();
    }

    @Override
    public boolean hasKey(SplashRecord entity) {
        // A SplashRecord without a splash id reports no key.
        return entity.getSplashId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, SplashRecord entity, int offset) {
        // Refreshes an existing instance in place. A stored CLICKED of 0 gives false, any other
        // number gives true, and NULL gives null.
        entity.splashId = cursor.getString(offset + 0);
        entity.times = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1);
        entity.clicked = cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0;
    }
}
