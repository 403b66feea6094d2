/*
 * Maps PicBookRecord objects to the nine-column BABY_PIC_BOOK_RECORD table through greenDAO, keyed
 * by the string record id. createTable fixes the column order. Both bindValues overloads write
 * that order into slots 1 to 9, and both readEntity overloads read it back from offsets 0 to 8.
 * Only the key column is NOT NULL, so every other field is bound only when set and read back as
 * null when its column is NULL. The DAO defines no custom queries; lookups go through the
 * Properties constants and the inherited greenDAO API.
 */
package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.PicBookRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Uses the entity's own string recordId as its key rather than an SQLite row id.
 */
public class BabyPicBookRecordDao extends AbstractDao<PicBookRecord, String> {
    public static final String TABLENAME = "BABY_PIC_BOOK_RECORD";
    /**
     * Properties of entity PicBookRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property name RECORD_ID maps to the column RECORD__ID with a doubled underscore; any
         * query built from these properties relies on the names matching createTable.
         */
        public final static Property RECORD_ID =new Property(0, String.class, "RECORD_ID", true, "RECORD__ID");
        /**
         * SUBLESSON_ID has no underscore inside SUBLESSON, so only the final underscore doubles,
         * giving SUBLESSON__ID.
         */
        public final static Property SUBLESSON_ID =new Property(1, String.class, "SUBLESSON_ID", false, "SUBLESSON__ID");
        public final static Property UNIT_ID =new Property(2, String.class, "UNIT_ID", false, "UNIT__ID");
        public final static Property LESSON_ID =new Property(3, String.class, "LESSON_ID", false, "LESSON__ID");
        public final static Property SCORE =new Property(4, Integer.class, "SCORE", false, "SCORE");
        public final static Property AUDIO =new Property(5, String.class, "AUDIO", false, "AUDIO");
        public final static Property REMOTE_AUDIO =new Property(6, String.class, "REMOTE_AUDIO", false, "REMOTE__AUDIO");
        public final static Property REAL_SCORE =new Property(7, Integer.class, "REAL_SCORE", false, "REAL__SCORE");
        /**
         * MODE is the last column, at property ordinal 8, cursor offset 8 and bind slot 9.
         */
        public final static Property MODE =new Property(8, String.class, "MODE", false, "MODE");
    }

    /**
     * Kept from the constructor so attachEntity can pass the same session to each entity.
     */
    public DaoSession daoSession;


    public BabyPicBookRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "BABY_PIC_BOOK_RECORD" (...), so running it again on an existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_PIC_BOOK_RECORD\" (" +
                "\"RECORD__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: recordId
                "\"SUBLESSON__ID\" TEXT," + // 1: sublessonId
                "\"UNIT__ID\" TEXT," + // 2: unitId
                "\"LESSON__ID\" TEXT," + // 3: lessonId
                "\"SCORE\" INTEGER," + // 4: score
                "\"AUDIO\" TEXT," + // 5: audio
                "\"REMOTE__AUDIO\" TEXT," + // 6: remoteAudio
                "\"REAL__SCORE\" INTEGER," + // 7: realScore
                "\"MODE\" TEXT);"); // 8: mode
    }

    @Override
    public final void attachEntity(PicBookRecord entity) {
        super.attachEntity(entity);
        // The framework's attach runs first, then the entity receives this DAO's session through
        // resetDao.
        entity.resetDao(daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PicBookRecord entity) {
        // The statement is reused across rows; clearing it first lets every skipped nullable slot
        // bind as NULL instead of an earlier row's value.
        stmt.clearBindings();

        // The key is bound without a null check. bindString throws on null, so getRecordId must
        // return a value.
        stmt.bindString(1, entity.getRecordId());

        String sublessonId = entity.getSublessonId();
        if (sublessonId != null) {
            stmt.bindString(2, sublessonId);
        }

        String unitId = entity.getUnitId();
        // Each optional field has its own check, so a record may have unitId set while sublessonId
        // is NULL, or the reverse.
        if (unitId != null) {
            stmt.bindString(3, unitId);
        }

        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(4, lessonId);
        }

        Integer score = entity.getScore();
        if (score != null) {
            // The Integer is widened to long for binding. For example, score 3 is stored as
            // INTEGER 3.
            stmt.bindLong(5, score);
        }

        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(6, audio);
        }

        String remoteAudio = entity.getRemoteAudio();
        if (remoteAudio != null) {
            stmt.bindString(7, remoteAudio);
        }

        Integer realScore = entity.getRealScore();
        if (realScore != null) {
            // realScore is a separate Integer column, so it can be NULL while score holds a value.
            stmt.bindLong(8, realScore);
        }

        String mode = entity.getMode();
        if (mode != null) {
            // Slot 9 must stay in step with the ninth column, MODE, and with offset 8 in
            // readEntity.
            stmt.bindString(9, mode);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PicBookRecord entity) {
        // Clears the statement so nullable fields skipped below stay NULL rather than keeping a
        // previous row's values.
        stmt.clearBindings();
        // Same nine slots and getters as the SQLiteStatement bindValues. Nullable fields are
        // skipped when null.
        stmt.bindString(1, entity.getRecordId());

        String sublessonId = entity.getSublessonId();
        if (sublessonId != null) {
            stmt.bindString(2, sublessonId);
        }

        String unitId = entity.getUnitId();
        if (unitId != null) {
            stmt.bindString(3, unitId);
        }

        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(4, lessonId);
        }

        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(5, score);
        }

        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(6, audio);
        }

        String remoteAudio = entity.getRemoteAudio();
        if (remoteAudio != null) {
            stmt.bindString(7, remoteAudio);
        }

        Integer realScore = entity.getRealScore();
        if (realScore != null) {
            stmt.bindLong(8, realScore);
        }

        String mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(9, mode);
        }
    }

    @Override
    public String getKey(PicBookRecord entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }
    
    /** @inheritdoc */
    @Override
    public PicBookRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; for example, offset+4 is SCORE and offset+7
        // is REAL__SCORE, both read with getInt. The key at offset+0 has no isNull check because
        // its column is NOT NULL.
        PicBookRecord entity = new PicBookRecord(
            cursor.getString(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sublessonId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // unitId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lessonId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // score
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // audio
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remoteAudio
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // realScore
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // mode
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(PicBookRecord entity, long rowId) {
        // The rowId from the insert is ignored, because the record id string is already the key.
        return entity.getRecordId();
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, so greenDAO treats PicBookRecord as an entity it may write back to.
        return true;
    }

    @Override
    public boolean hasKey(PicBookRecord entity) {
        // The entity is dereferenced directly, so it must not be null, unlike in getKey.
        return entity.getRecordId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, PicBookRecord entity, int offset) {
        // Refills all nine fields of an existing object, using the same offsets as the
        // constructor-based readEntity.
        entity.recordId = cursor.getString(offset + 0);
        entity.sublessonId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.unitId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.lessonId = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.score = cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4);
        entity.audio = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.remoteAudio = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.realScore = cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7);
        entity.mode = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
    }
}
