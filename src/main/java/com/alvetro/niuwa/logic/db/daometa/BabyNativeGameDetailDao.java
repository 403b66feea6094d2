/*
 * Maps NativeGameDetail objects to rows of the BABY_NATIVE_GAME_DETAIL table through greenDAO,
 * keyed by a string ID. createTable lays out four columns. The bindValues overloads fill insert
 * and update statements, and the readEntity overloads turn cursor rows back into objects. Bind
 * slot n and cursor offset n-1 name the same column. findByRecordId builds one shared query on the
 * RECORD__ID column the first time it is called, then reuses it on each thread.
 */
package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.NativeGameDetail;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The key is the entity's own string ID, so the SQLite row id never serves as the key.
 */
public class BabyNativeGameDetailDao extends AbstractDao<NativeGameDetail, String> {
    public static final String TABLENAME = "BABY_NATIVE_GAME_DETAIL";
    /**
     * Properties of entity NativeGameDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ID =new Property(0, String.class, "ID", true, "ID");
        /**
         * The column is CHAR, but the entity field is character; both readEntity overloads fill
         * character from offset 1.
         */
        public final static Property CHAR =new Property(1, String.class, "CHAR", false, "CHAR");
        public final static Property SCORE =new Property(2, Integer.class, "SCORE", false, "SCORE");
        /**
         * Property RECORD_ID maps to column RECORD__ID with a doubled underscore, which must match
         * createTable because findByRecordId filters through this property.
         */
        public final static Property RECORD_ID =new Property(3, String.class, "RECORD_ID", false, "RECORD__ID");
    }

    public DaoSession daoSession;

    /**
     * Stays null until the first findByRecordId call, which builds it once and keeps it for later
     * calls.
     */
    public Query<NativeGameDetail> recordQuery;

    public BabyNativeGameDetailDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "BABY_NATIVE_GAME_DETAIL"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_NATIVE_GAME_DETAIL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CHAR\" TEXT," + // 1: character
                "\"SCORE\" INTEGER," + // 2: score
                "\"RECORD__ID\" TEXT);"); // 3: recordId
    }

    @Override
    public final void attachEntity(NativeGameDetail entity) {
        super.attachEntity(entity);
        // Runs after the framework's own attach, so the entity receives the same session this DAO
        // was built with.
        entity.resetDao(daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NativeGameDetail entity) {
        // The statement is reused between rows, so clearing it first leaves a null character,
        // score or recordId as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();

        // The key is bound unchecked; the ID column is PRIMARY KEY NOT NULL, so the ID must be set
        // before an insert or update.
        stmt.bindString(1, entity.getId());

        String character = entity.getCharacter();
        if (character != null) {
            stmt.bindString(2, character);
        }

        Integer score = entity.getScore();
        if (score != null) {
            // The Integer is widened to long; a score of 85 is stored as INTEGER 85 and read back
            // with getInt at offset 2.
            stmt.bindLong(3, score);
        }

        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(4, recordId);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NativeGameDetail entity) {
        stmt.clearBindings();
        // Same slots as the SQLiteStatement bindValues: 1 is the key, and 2..4 are skipped when
        // null.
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
    public String getKey(NativeGameDetail entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    /** @inheritdoc */
    @Override
    public NativeGameDetail readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, in createTable order, so
        // offset+2 is SCORE. The key is read without an isNull check because its column cannot
        // hold NULL.
        NativeGameDetail entity = new NativeGameDetail(
            cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // character
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // score
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // recordId
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(NativeGameDetail entity, long rowId) {
        // The SQLite rowId is ignored, because the string key is already on the entity and is
        // returned unchanged.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** Query for the entities that belong to the given record id. */
    public List<NativeGameDetail> findByRecordId(String recordId) {
        // Locking on the DAO makes concurrent first calls build the query only once.
        synchronized (this) {
            if (recordQuery == null) {
                QueryBuilder<NativeGameDetail> queryBuilder = queryBuilder();
                // null is only a placeholder for parameter 0; each call sets the real record id
                // below.
                queryBuilder.where(Properties.RECORD_ID.eq(null));
                recordQuery = queryBuilder.build();
            }
        }
        // Parameter 0 is set on the object returned by forCurrentThread(), not on the shared
        // recordQuery.
        Query<NativeGameDetail> query = recordQuery.forCurrentThread();
        query.setParameter(0, recordId);
        return query.list();
    }

    @Override
    public boolean hasKey(NativeGameDetail entity) {
        // Unlike getKey, this dereferences entity directly, so the entity passed in must not be
        // null.
        return entity.getId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, NativeGameDetail entity, int offset) {
        // Refills an existing instance in place, using the same column-to-field mapping as the
        // constructor-based readEntity.
        entity.id = cursor.getString(offset + 0);
        entity.character = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.score = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
        entity.recordId = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }
}
