package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.NativeGameSubRecord;

import java.util.List;

import q.c.a.a;
import q.c.a.g.c;
import q.c.a.j.f_2;
import q.c.a.j.g_2;

/**
 * Maps NativeGameSubRecord to BABY_NATIVE_GAME_SUB_RECORD. Rows are grouped under a record by the
 * RECORD__ID column.
 */
public class BabyNativeGameSubRecordDao extends a<NativeGameSubRecord, String> {
    public static final String TABLENAME = "BABY_NATIVE_GAME_SUB_RECORD";
    /**
     * Properties of entity NativeGameSubRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Positions 0..2 line up with the createTable columns, the bind slots 1..3 and the cursor
         * offsets +0..+2.
         */
        public final static q.c.a.f_2 Sub_record_id =new q.c.a.f_2(0, String.class, "sub_record_id", true, "SUB_RECORD_ID");
        public final static q.c.a.f_2 Value =new q.c.a.f_2(1, String.class, "value", false, "VALUE");
        /**
         * Property RECORD_ID is stored in column RECORD__ID, with two underscores.
         */
        public final static q.c.a.f_2 RECORD_ID =new q.c.a.f_2(2, String.class, "RECORD_ID", false, "RECORD__ID");
    }

    public DaoSession daoSession;

    public f_2<NativeGameSubRecord> recordQuery;

    public BabyNativeGameSubRecordDao(q.c.a.i.a config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(q.c.a.g.a db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without IF NOT EXISTS, SQLite rejects this text when the table already exists.
        db.b("CREATE TABLE " + constraint + "\"BABY_NATIVE_GAME_SUB_RECORD\" (" +
                "\"SUB_RECORD_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: subRecordId
                "\"VALUE\" TEXT," + // 1: sublessonId
                "\"RECORD__ID\" TEXT);"); // 2: payload
    }

    @Override
    public final void b(NativeGameSubRecord entity) {
        super.b(entity);
        entity.resetDao(daoSession);
    }

    @Override
    public final void d(SQLiteStatement stmt, NativeGameSubRecord entity) {
        // Clearing first makes a null sublessonId or payload become SQL NULL instead of a stale
        // binding.
        stmt.clearBindings();

        // The key is bound unconditionally, and bindString throws on null, so getSubRecordId must
        // be non-null.
        stmt.bindString(1, entity.getSubRecordId());

        String sublessonId = entity.getSublessonId();
        if (sublessonId != null) {
            stmt.bindString(2, sublessonId);
        }

        String payload = entity.getPayload();
        if (payload != null) {
            stmt.bindString(3, payload);
        }
    }

    @Override
    public final void e(c stmt, NativeGameSubRecord entity) {
        stmt.c();
        stmt.a(1, entity.getSubRecordId());

        String sublessonId = entity.getSublessonId();
        if (sublessonId != null) {
            stmt.a(2, sublessonId);
        }

        String payload = entity.getPayload();
        if (payload != null) {
            stmt.a(3, payload);
        }
    }

    @Override
    public String n(NativeGameSubRecord entity) {
        if(entity != null) {
            // The key here is the sub record id, not the record id used by findByRecordId.
            return entity.getSubRecordId();
        } else {
            return null;
        }
    }
    
    /** @inheritdoc */
    @Override
    public NativeGameSubRecord H(Cursor cursor, int offset) {
        // The key column is NOT NULL, so only the other two columns are checked with isNull.
        NativeGameSubRecord entity = new NativeGameSubRecord(
            cursor.getString(offset + 0), // subRecordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sublessonId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // payload
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final String M(NativeGameSubRecord entity, long rowId) {
        // The key is the TEXT sub record id, so the rowId is ignored.
        return entity.getSubRecordId();
    }

    /** @inheritdoc */
    @Override
    public String I(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public final boolean y() {
        return true;
    }

    /** Query for the entities that belong to the given record id. */
    public List<NativeGameSubRecord> findByRecordId(String recordId) {
        // Synchronized so concurrent first callers build recordQuery only once.
        synchronized (this) {
            if (recordQuery == null) {
                g_2<NativeGameSubRecord> queryBuilder = G();
                queryBuilder.o(Properties.RECORD_ID.a(null));
                recordQuery = queryBuilder.c();
            }
        }
        // Parameter 0 is set on the object returned by f(), leaving the shared recordQuery as
        // built.
        f_2<NativeGameSubRecord> query = recordQuery.f();
        query.h(0, recordId);
        return query.g();
    }

}
