/*
 * Maps NativeGameDraw objects to the three-column BABY_NATIVE_GAME_DRAW table through greenDAO,
 * keyed by the string sub_id. The bindValues overloads write the key and optional value and record
 * id into statement slots 1 to 3, and the readEntity overloads read them back from cursor offsets
 * 0 to 2. findByRecordId returns every draw whose RECORD__ID equals the given id. It builds the
 * query once on first use and then gives each calling thread its own parameterized copy.
 */
package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.NativeGameDraw;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class BabyNativeGameDrawDao extends AbstractDao<NativeGameDraw, String> {
    public static final String TABLENAME = "BABY_NATIVE_GAME_DRAW";
    /**
     * Properties of entity NativeGameDraw.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property name sub_id and the column SUB_ID use a single underscore, while RECORD_ID
         * below maps to RECORD__ID.
         */
        public final static Property Sub_id =new Property(0, String.class, "sub_id", true, "SUB_ID");
        public final static Property Value =new Property(1, String.class, "value", false, "VALUE");
        /**
         * findByRecordId filters on this property, so its column name must stay equal to the
         * RECORD__ID column in createTable.
         */
        public final static Property RECORD_ID =new Property(2, String.class, "RECORD_ID", false, "RECORD__ID");
    }

    public DaoSession daoSession;

    /**
     * Built lazily under the DAO's lock and never rebuilt, so later calls reuse it.
     */
    public Query<NativeGameDraw> recordQuery;

    public BabyNativeGameDrawDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // An empty constraint yields a plain CREATE TABLE, which fails if the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_NATIVE_GAME_DRAW\" (" +
                "\"SUB_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: subId
                "\"VALUE\" TEXT," + // 1: value
                "\"RECORD__ID\" TEXT);"); // 2: recordId
    }

    @Override
    public final void attachEntity(NativeGameDraw entity) {
        super.attachEntity(entity);
        // Hands this DAO's session to the entity once the framework has attached it.
        entity.resetDao(daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NativeGameDraw entity) {
        // Clearing before binding ensures a null value or recordId leaves its slot as SQL NULL
        // instead of a value left from an earlier row.
        stmt.clearBindings();

        // The key column is PRIMARY KEY NOT NULL and is bound without a null check, so subId must
        // be set before saving.
        stmt.bindString(1, entity.getSubId());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }

        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(3, recordId);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NativeGameDraw entity) {
        stmt.clearBindings();
        // Same slot order as the SQLiteStatement bindValues. Slots 2 and 3 are left unset when
        // null.
        stmt.bindString(1, entity.getSubId());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }

        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(3, recordId);
        }
    }

    @Override
    public String getKey(NativeGameDraw entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getSubId();
        } else {
            return null;
        }
    }
    
    /** @inheritdoc */
    @Override
    public NativeGameDraw readEntity(Cursor cursor, int offset) {
        // Column offsets follow createTable order: offset+0 SUB_ID, offset+1 VALUE, offset+2
        // RECORD__ID. Only the nullable columns get an isNull check.
        NativeGameDraw entity = new NativeGameDraw(
            cursor.getString(offset + 0), // subId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // recordId
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(NativeGameDraw entity, long rowId) {
        // The key is the string subId, so the numeric rowId from the insert is not used.
        return entity.getSubId();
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
    public List<NativeGameDraw> findByRecordId(String recordId) {
        // The null check and the build run under one lock, so only the first caller creates
        // recordQuery.
        synchronized (this) {
            if (recordQuery == null) {
                QueryBuilder<NativeGameDraw> queryBuilder = queryBuilder();
                // The eq(null) argument only reserves parameter 0 for the record id set after
                // forCurrentThread.
                queryBuilder.where(Properties.RECORD_ID.eq(null));
                recordQuery = queryBuilder.build();
            }
        }
        // The record id goes into parameter 0 of the object from forCurrentThread(); recordQuery
        // itself is left untouched.
        Query<NativeGameDraw> query = recordQuery.forCurrentThread();
        query.setParameter(0, recordId);
        return query.list();
    }

    @Override
    public boolean hasKey(NativeGameDraw entity) {
        // The entity is dereferenced directly, so passing null fails here, unlike getKey.
        return entity.getSubId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, NativeGameDraw entity, int offset) {
        // Overwrites all three fields of an existing instance, with the same offsets as the
        // constructor-based readEntity.
        entity.subId = cursor.getString(offset + 0);
        entity.value = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.recordId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }
}
