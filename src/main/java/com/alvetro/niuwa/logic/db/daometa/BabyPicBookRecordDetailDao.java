/*
 * Maps PicBookRecordDetail entities to rows of BABY_PIC_BOOK_RECORD_DETAIL through greenDAO's
 * AbstractDao, keyed by a text ID that the entity itself supplies. The two bindValues overloads
 * write an entity's fields into a prepared statement by position, and the two readEntity methods
 * read a cursor row back at the same positions. So the Properties ordinals, the CREATE TABLE
 * column order, the bind indexes and the cursor offsets must all line up. Because the caller
 * assigns the key, updateKeyAfterInsert ignores the SQLite row id.
 */
package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.PicBookRecordDetail;
import app.db.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "BABY_PIC_BOOK_RECORD_DETAIL".
*/
public class BabyPicBookRecordDetailDao extends AbstractDao<PicBookRecordDetail, String> {

    public static final String TABLENAME = "BABY_PIC_BOOK_RECORD_DETAIL";

    /**
     * Kept so that attachEntity can pass this session to each entity it handles through resetDao.
     */
    public DaoSession daoSession;

    /**
     * Column properties of entity PicBookRecordDetail.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key, and each ordinal here equals the column's position in
         * createTable and its cursor offset in readEntity.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property CHAR = new Property(1, String.class, "CHAR", false, "CHAR");
        public final static Property SCORE = new Property(2, Integer.class, "SCORE", false, "SCORE");
        /**
         * The property name and the column name differ, so queries on RECORD_ID run against the
         * RECORD__ID column created below.
         */
        public final static Property RECORD_ID = new Property(3, String.class, "RECORD_ID", false, "RECORD__ID");
    }


    public BabyPicBookRecordDetailDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing if the table already exists; with false
        // it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_PIC_BOOK_RECORD_DETAIL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CHAR\" TEXT," + // 1: character
                "\"SCORE\" INTEGER," + // 2: score
                "\"RECORD__ID\" TEXT);"); // 3: recordId
    }

    

    @Override
    public final void bindValues(SQLiteStatement stmt, PicBookRecordDetail entity) {
        // Statements are reused across entities, and clearing first resets every slot to NULL.
        // Without it, a null field skipped below would keep the previous entity's value.
        stmt.clearBindings();
 
        // The key column is NOT NULL, so it is bound without a check. Android's bindString throws
        // IllegalArgumentException on a null id.
        stmt.bindString(1, entity.getId());
 
        String character = entity.getCharacter();
        if (character != null) {
            stmt.bindString(2, character);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            // bindLong widens the Integer, so a score of 85 is stored as the INTEGER 85 and read
            // back with getInt.
            stmt.bindLong(3, score);
        }
 
        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(4, recordId);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PicBookRecordDetail entity) {
        // Makes the same bindings as the SQLiteStatement overload, through greenDAO's
        // DatabaseStatement wrapper; a change to one must be made in both.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getId());
 
        String character = entity.getCharacter();
        if (character != null) {
            stmt.bindString(2, character);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(3, score);
        }
 
        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(4, recordId);
        }
    }

    @Override
    public final void attachEntity(PicBookRecordDetail entity) {
        super.attachEntity(entity);
        // The session is attached only after super.attachEntity has run on the entity.
        entity.resetDao(daoSession);
    }

    @Override
    public String getKey(PicBookRecordDetail entity) {
        if(entity != null) {
            return entity.getId();
        } 
        return null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // No isNull check is needed because the ID column is NOT NULL, so every stored row has a
        // key.
        return cursor.getString(offset + 0);
    }    

    @Override    
    public PicBookRecordDetail readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. With offset 0 the columns
        // are 0 to 3; in a query that puts five other columns first, offset is 5 and they are 5 to
        // 8.
        PicBookRecordDetail entity = new PicBookRecordDetail(
            cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // character
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // score
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // recordId
        );
        return entity;
    }
    
    @Override
    public final String updateKeyAfterInsert(PicBookRecordDetail entity, long rowId) {
        // The caller-set text ID is the key, so rowId is not used.
        return entity.getId();
    }

    @Override
    public boolean hasKey(PicBookRecordDetail entity) {
        return entity.getId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, PicBookRecordDetail entity, int offset) {
        // Overwrites every field of an existing instance in place, with the same offsets and null
        // handling as the constructor-based overload.
        entity.id = cursor.getString(offset + 0);
        entity.character = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.score = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
        entity.recordId = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }
}
