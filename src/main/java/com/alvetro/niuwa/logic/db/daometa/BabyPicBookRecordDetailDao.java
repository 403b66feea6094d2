package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.SplashRecord;
import app.db.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "BABY_PIC_BOOK_RECORD_DETAIL".
*/
public class BabyPicBookRecordDetailDao extends AbstractDao<SplashRecord, String> {

    public static final String TABLENAME = "BABY_PIC_BOOK_RECORD_DETAIL";

    /**
     * Kept so that attachEntity can pass this session to each entity it handles through resetDao.
     */
    public DaoSession daoSession;

    /**
     * Column properties of entity SplashRecord.
     */
    public static class Properties {
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property CHAR = new Property(1, String.class, "CHAR", false, "CHAR");
        public final static Property SCORE = new Property(2, Integer.class, "SCORE", false, "SCORE");
        /**
         * The column is spelled "RECORD__ID", with a double underscore, to match the CREATE TABLE.
         * Property index 3 lines up with bind index 4 and cursor offset + 3.
         */
        public final static Property RECORD_ID = new Property(3, String.class, "RECORD_ID", false, "RECORD__ID");
    }


    public BabyPicBookRecordDetailDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_PIC_BOOK_RECORD_DETAIL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: splashId
                "\"CHAR\" TEXT," + // 1: imageUrl
                "\"SCORE\" INTEGER," + // 2: duration
                "\"RECORD__ID\" TEXT);"); // 3: name
    }

    

    @Override
    public final void bindValues(SQLiteStatement stmt, SplashRecord entity) {
        // Bindings are cleared first so that a skipped null field is bound as NULL and does not
        // keep the previous entity's value.
        stmt.clearBindings();
 
        // The key column is NOT NULL, so it is bound without a check. Android's bindString throws
        // IllegalArgumentException on a null splash id.
        stmt.bindString(1, entity.getSplashId());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(2, imageUrl);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(3, duration);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SplashRecord entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getSplashId());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(2, imageUrl);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(3, duration);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    public final void attachEntity(SplashRecord entity) {
        super.attachEntity(entity);
        // The session is attached only after super.attachEntity has run on the entity.
        entity.resetDao(daoSession);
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
        // No isNull check is needed because the ID column is declared NOT NULL.
        return cursor.getString(offset + 0);
    }    

    @Override    
    public SplashRecord readEntity(Cursor cursor, int offset) {
        SplashRecord entity = new SplashRecord(
            cursor.getString(offset + 0), // splashId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imageUrl
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // duration
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // name
        );
        return entity;
    }
    
    @Override
    public final String updateKeyAfterInsert(SplashRecord entity, long rowId) {
        // The key is the entity's own text id, so rowId is ignored.
        return entity.getSplashId();
    }

    @Override
    public boolean hasKey(SplashRecord entity) {
        return entity.getSplashId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, SplashRecord entity, int offset) {
        entity.splashId = cursor.getString(offset + 0);
        entity.imageUrl = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.duration = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
        entity.name = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }
}
