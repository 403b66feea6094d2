/*
 * Stores NativeGameRecord objects in the ten-column BABY_NATIVE_GAME_RECORD table through
 * greenDAO, keyed by the string record id. createTable fixes the column order, and both bindValues
 * overloads write that order into slots 1 to 10. Both readEntity overloads read the same order
 * back from offsets 0 to 9. Every column except the key may be NULL, so each optional field is
 * bound only when non-null and read back as null when the column is NULL. Unlike the other record
 * DAOs here, this one has no lookup query and attaches the session through attachDao.
 */
package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.NativeGameRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * The key is the entity's own string recordId, not an SQLite row id.
 */
public class BabyNativeGameRecordDao extends AbstractDao<NativeGameRecord, String> {
    public static final String TABLENAME = "BABY_NATIVE_GAME_RECORD";
    /**
     * Properties of entity NativeGameRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each underscore in the property name is doubled in the column name, as in RECORD_ID to
         * RECORD__ID and SUB_LESSON_ID to SUB__LESSON__ID. Queries built from these properties
         * depend on that mapping matching createTable.
         */
        public final static Property RECORD_ID =new Property(0, String.class, "RECORD_ID", true, "RECORD__ID");
        public final static Property SECTION_ID =new Property(1, String.class, "SECTION_ID", false, "SECTION__ID");
        public final static Property SUB_LESSON_ID =new Property(2, String.class, "SUB_LESSON_ID", false, "SUB__LESSON__ID");
        public final static Property LESSON_ID =new Property(3, String.class, "LESSON_ID", false, "LESSON__ID");
        /**
         * SCORE and REAL_SCORE are both Integer columns, bound with bindLong and read with getInt
         * at offsets 4 and 7.
         */
        public final static Property SCORE =new Property(4, Integer.class, "SCORE", false, "SCORE");
        public final static Property AUDIO =new Property(5, String.class, "AUDIO", false, "AUDIO");
        public final static Property REMOTE_AUDIO =new Property(6, String.class, "REMOTE_AUDIO", false, "REMOTE__AUDIO");
        public final static Property REAL_SCORE =new Property(7, Integer.class, "REAL_SCORE", false, "REAL__SCORE");
        public final static Property CONTENT =new Property(8, String.class, "CONTENT", false, "CONTENT");
        public final static Property SKILL =new Property(9, String.class, "SKILL", false, "SKILL");
    }

    /**
     * The session passed to the constructor, kept so attachEntity can hand it to each entity.
     */
    public DaoSession daoSession;


    public BabyNativeGameRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, which succeeds
        // when the table is already there. With false, it fails in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_NATIVE_GAME_RECORD\" (" +
                "\"RECORD__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: recordId
                "\"SECTION__ID\" TEXT," + // 1: sectionId
                "\"SUB__LESSON__ID\" TEXT," + // 2: subLessonId
                "\"LESSON__ID\" TEXT," + // 3: lessonId
                "\"SCORE\" INTEGER," + // 4: score
                "\"AUDIO\" TEXT," + // 5: audio
                "\"REMOTE__AUDIO\" TEXT," + // 6: remoteAudio
                "\"REAL__SCORE\" INTEGER," + // 7: realScore
                "\"CONTENT\" TEXT," + // 8: content
                "\"SKILL\" TEXT);"); // 9: skill
    }

    @Override
    public final void attachEntity(NativeGameRecord entity) {
        super.attachEntity(entity);
        // Called after the framework's attach, so the entity receives this DAO's session through
        // attachDao rather than the resetDao the sibling DAOs use.
        entity.attachDao(daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NativeGameRecord entity) {
        // The compiled statement is reused between rows. Without clearing, a null field such as
        // audio would keep the previous row's bound text instead of becoming NULL.
        stmt.clearBindings();

        // No null check is made here; the column is PRIMARY KEY NOT NULL, so recordId must be set
        // before an insert or update.
        stmt.bindString(1, entity.getRecordId());

        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(2, sectionId);
        }

        String subLessonId = entity.getSubLessonId();
        if (subLessonId != null) {
            stmt.bindString(3, subLessonId);
        }

        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(4, lessonId);
        }

        Integer score = entity.getScore();
        if (score != null) {
            // Integer score is widened to long for binding; a score of 90 is stored as INTEGER 90.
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
            // realScore is bound independently of score, so either can be NULL while the other
            // holds a value.
            stmt.bindLong(8, realScore);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }

        String skill = entity.getSkill();
        if (skill != null) {
            // Slot 10 is the last column, SKILL; the slot count must match the ten columns in
            // createTable.
            stmt.bindString(10, skill);
        }
    }

    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, NativeGameRecord entity) {
        stmt.clearBindings();
        // Same ten slots and getters as the SQLiteStatement bindValues. Nullable fields are skipped
        // when null.
        stmt.bindString(1, entity.getRecordId());

        String sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindString(2, sectionId);
        }

        String subLessonId = entity.getSubLessonId();
        if (subLessonId != null) {
            stmt.bindString(3, subLessonId);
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

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }

        String skill = entity.getSkill();
        if (skill != null) {
            stmt.bindString(10, skill);
        }
    }

    @Override
    public String getKey(NativeGameRecord entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }
    
    /** @inheritdoc */
    @Override
    public NativeGameRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match column order. For
        // example, offset+6 is REMOTE__AUDIO and offset+7 is REAL__SCORE. The key at offset+0 is
        // read without an isNull check because its column is NOT NULL.
        NativeGameRecord entity = new NativeGameRecord(
            cursor.getString(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sectionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subLessonId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lessonId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // score
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // audio
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remoteAudio
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // realScore
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // skill
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(NativeGameRecord entity, long rowId) {
        // The rowId argument is ignored, because the record id string is already the key.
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
        // Returns true, marking the entity as one greenDAO may write back to after loading or
        // inserting.
        return true;
    }

    @Override
    public boolean hasKey(NativeGameRecord entity) {
        // entity is dereferenced directly, so a null entity throws here, unlike in getKey.
        return entity.getRecordId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, NativeGameRecord entity, int offset) {
        // Refills all ten fields of an existing object, in the same offset order as the
        // constructor-based readEntity.
        entity.recordId = cursor.getString(offset + 0);
        entity.sectionId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.subLessonId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.lessonId = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.score = cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4);
        entity.audio = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.remoteAudio = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.realScore = cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7);
        entity.content = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.skill = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
    }
}
