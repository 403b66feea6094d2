package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.SplashRecord;
import app.db.entity.DaoSession;

import q.c.a.a;
import q.c.a.f_2;
import q.c.a.g.c;

/**
 * DAO for table "BABY_PIC_BOOK_RECORD_DETAIL".
*/
public class BabyPicBookRecordDetailDao extends a<SplashRecord, String> {

    public static final String TABLENAME = "BABY_PIC_BOOK_RECORD_DETAIL";

    /**
     * Kept so that b() can pass this session to each entity it handles through resetDao.
     */
    public DaoSession daoSession;

    /**
     * Column properties of entity SplashRecord.
     */
    public static class Properties {
        public final static f_2 ID = new f_2(0, String.class, "ID", true, "ID");
        public final static f_2 CHAR = new f_2(1, String.class, "CHAR", false, "CHAR");
        public final static f_2 SCORE = new f_2(2, Integer.class, "SCORE", false, "SCORE");
        /**
         * The column is spelled "RECORD__ID", with a double underscore, to match the CREATE TABLE.
         * Property index 3 lines up with bind index 4 and cursor offset + 3.
         */
        public final static f_2 RECORD_ID = new f_2(3, String.class, "RECORD_ID", false, "RECORD__ID");
    }


    public BabyPicBookRecordDetailDao(q.c.a.i.a config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(q.c.a.g.a db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.b("CREATE TABLE " + constraint + "\"BABY_PIC_BOOK_RECORD_DETAIL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: splashId
                "\"CHAR\" TEXT," + // 1: imageUrl
                "\"SCORE\" INTEGER," + // 2: duration
                "\"RECORD__ID\" TEXT);"); // 3: name
    }

    

    @Override
    public final void d(SQLiteStatement stmt, SplashRecord entity) {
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
    public final void e(c stmt, SplashRecord entity) {
        stmt.c();
 
        stmt.a(1, entity.getSplashId());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.a(2, imageUrl);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.b(3, duration);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.a(4, name);
        }
    }

    @Override
    public final void b(SplashRecord entity) {
        super.b(entity);
        // The session is attached only after super.b has run on the entity.
        entity.resetDao(daoSession);
    }

    @Override
    public String n(SplashRecord entity) {
        if(entity != null) {
            return entity.getSplashId();
        } 
        return null;
    }

    @Override
    public final boolean y() {
        return true;
    }
    
    @Override
    public String I(Cursor cursor, int offset) {
        // No isNull check is needed because the ID column is declared NOT NULL.
        return cursor.getString(offset + 0);
    }    

    @Override    
    public SplashRecord H(Cursor cursor, int offset) {
        SplashRecord entity = new SplashRecord(
            cursor.getString(offset + 0), // splashId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imageUrl
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // duration
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // name
        );
        return entity;
    }
    
    @Override
    public final String M(SplashRecord entity, long rowId) {
        // The key is the entity's own text id, so rowId is ignored.
        return entity.getSplashId();
    }

}
