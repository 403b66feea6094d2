/*
 * Maps NativeGameSubRecord objects to the three-column BABY_NATIVE_GAME_SUB_RECORD table through
 * greenDAO, keyed by the string sub record id. The column RECORD__ID holds the entity's
 * parentRecordId, which links each sub record to a parent record id. findByRecordId returns all
 * sub records with a given parent id, through one query built on the first call. The bindValues
 * and readEntity overloads share one slot and offset layout: key, value, parent id.
 */
package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.NativeGameSubRecord;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class BabyNativeGameSubRecordDao extends AbstractDao<NativeGameSubRecord, String> {
    public static final String TABLENAME = "BABY_NATIVE_GAME_SUB_RECORD";
    /**
     * Properties of entity NativeGameSubRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property name and its column SUB_RECORD_ID use single underscores, while RECORD_ID
         * maps to the doubled RECORD__ID.
         */
        public final static Property Sub_record_id =new Property(0, String.class, "sub_record_id", true, "SUB_RECORD_ID");
        public final static Property Value =new Property(1, String.class, "value", false, "VALUE");
        /**
         * Although named RECORD_ID, this property holds the entity's parentRecordId;
         * findByRecordId matches against it.
         */
        public final static Property RECORD_ID =new Property(2, String.class, "RECORD_ID", false, "RECORD__ID");
    }

    public DaoSession daoSession;

    /**
     * Stays null until the first findByRecordId call builds it; after that every call reuses the
     * same instance.
     */
    public Query<NativeGameSubRecord> recordQuery;

    public BabyNativeGameSubRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // An empty constraint makes a plain CREATE TABLE, which fails when the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_NATIVE_GAME_SUB_RECORD\" (" +
                "\"SUB_RECORD_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: subRecordId
                "\"VALUE\" TEXT," + // 1: value
                "\"RECORD__ID\" TEXT);"); // 2: parentRecordId
    }

    @Override
    public final void attachEntity(NativeGameSubRecord entity) {
        super.attachEntity(entity);
        // Hands the DAO's session to the entity after the framework has attached it.
        entity.resetDao(daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NativeGameSubRecord entity) {
        // Clearing first makes a null value or parentRecordId become SQL NULL instead of a stale
        // binding.
        stmt.clearBindings();

        // The key is bound without a null check, and its column is PRIMARY KEY NOT NULL, so
        // subRecordId must be set before saving.
        stmt.bindString(1, entity.getSubRecordId());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }

        String parentRecordId = entity.getParentRecordId();
        if (parentRecordId != null) {
            // parentRecordId goes to slot 3, the RECORD__ID column, which is the column
            // findByRecordId filters on.
            stmt.bindString(3, parentRecordId);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NativeGameSubRecord entity) {
        stmt.clearBindings();
        // Same three slots as the SQLiteStatement overload; the slots for a null value or parent
        // id stay unset after clearBindings.
        stmt.bindString(1, entity.getSubRecordId());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }

        String parentRecordId = entity.getParentRecordId();
        if (parentRecordId != null) {
            stmt.bindString(3, parentRecordId);
        }
    }

    @Override
    public String getKey(NativeGameSubRecord entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getSubRecordId();
        } else {
            return null;
        }
    }
    
    /** @inheritdoc */
    @Override
    public NativeGameSubRecord readEntity(Cursor cursor, int offset) {
        // Offsets follow createTable order, so offset+2, the RECORD__ID column, becomes
        // parentRecordId.
        NativeGameSubRecord entity = new NativeGameSubRecord(
            cursor.getString(offset + 0), // subRecordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // parentRecordId
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(NativeGameSubRecord entity, long rowId) {
        // The string key is already on the entity, so the SQLite rowId is not used.
        return entity.getSubRecordId();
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
    public List<NativeGameSubRecord> findByRecordId(String recordId) {
        // Synchronizing on the DAO keeps concurrent first callers from each building their own
        // query.
        synchronized (this) {
            if (recordQuery == null) {
                QueryBuilder<NativeGameSubRecord> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the parent id to match is set on each call
                // after forCurrentThread.
                queryBuilder.where(Properties.RECORD_ID.eq(null));
                recordQuery = queryBuilder.build();
            }
        }
        // Parameter 0 is set on the object returned by forCurrentThread(), leaving the shared
        // recordQuery as built.
        Query<NativeGameSubRecord> query = recordQuery.forCurrentThread();
        query.setParameter(0, recordId);
        return query.list();
    }

    @Override
    public boolean hasKey(NativeGameSubRecord entity) {
        // Dereferences entity without a null check, unlike getKey.
        return entity.getSubRecordId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, NativeGameSubRecord entity, int offset) {
        // Fills an existing instance in place with the same offset mapping as the
        // constructor-based readEntity.
        entity.subRecordId = cursor.getString(offset + 0);
        entity.value = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.parentRecordId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }
}
