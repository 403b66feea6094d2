package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.NativeGameDraw;

import java.util.List;

import q.c.a.a;
import q.c.a.g.c;
import q.c.a.j.f_2;
import q.c.a.j.g_2;

/**
 * Maps NativeGameDraw to BABY_NATIVE_GAME_DRAW. Rows are looked up by record through the
 * RECORD__ID column.
 */
public class BabyNativeGameDrawDao extends a<NativeGameDraw, String> {
    public static final String TABLENAME = "BABY_NATIVE_GAME_DRAW";
    /**
     * Properties of entity NativeGameDraw.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Positions 0..2 match the createTable columns, the bind slots 1..3 and the cursor offsets
         * +0..+2. Keep them in step.
         */
        public final static q.c.a.f_2 Sub_id =new q.c.a.f_2(0, String.class, "sub_id", true, "SUB_ID");
        public final static q.c.a.f_2 Value =new q.c.a.f_2(1, String.class, "value", false, "VALUE");
        /**
         * Property RECORD_ID is stored in column RECORD__ID, with two underscores.
         */
        public final static q.c.a.f_2 RECORD_ID =new q.c.a.f_2(2, String.class, "RECORD_ID", false, "RECORD__ID");
    }

    public DaoSession daoSession;

    public f_2<NativeGameDraw> recordQuery;

    public BabyNativeGameDrawDao(q.c.a.i.a config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(q.c.a.g.a db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without IF NOT EXISTS, SQLite rejects this text when the table is already there.
        db.b("CREATE TABLE " + constraint + "\"BABY_NATIVE_GAME_DRAW\" (" +
                "\"SUB_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: recordId
                "\"VALUE\" TEXT," + // 1: lessonId
                "\"RECORD__ID\" TEXT);"); // 2: drawData
    }

    @Override
    public final void b(NativeGameDraw entity) {
        super.b(entity);
        entity.resetDao(daoSession);
    }

    @Override
    public final void d(SQLiteStatement stmt, NativeGameDraw entity) {
        // Clearing first makes a null field skipped below become SQL NULL instead of a stale
        // value.
        stmt.clearBindings();

        // The key is bound unconditionally, and bindString throws on null, so the key must be
        // non-null.
        stmt.bindString(1, entity.getRecordId());

        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(2, lessonId);
        }

        String drawData = entity.getDrawData();
        if (drawData != null) {
            stmt.bindString(3, drawData);
        }
    }

    @Override
    public final void e(c stmt, NativeGameDraw entity) {
        stmt.c();
        // Same slot order as d. Slots 2 and 3 are left unset when null.
        stmt.a(1, entity.getRecordId());

        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.a(2, lessonId);
        }

        String drawData = entity.getDrawData();
        if (drawData != null) {
            stmt.a(3, drawData);
        }
    }

    @Override
    public String n(NativeGameDraw entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }
    
    /** @inheritdoc */
    @Override
    public NativeGameDraw H(Cursor cursor, int offset) {
        // The key column is NOT NULL, so offset + 0 has no isNull check.
        NativeGameDraw entity = new NativeGameDraw(
            cursor.getString(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lessonId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // drawData
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final String M(NativeGameDraw entity, long rowId) {
        // The key is the TEXT sub id, so the rowId is ignored.
        return entity.getRecordId();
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
    public List<NativeGameDraw> findByRecordId(String recordId) {
        // The query is built once under the DAO's lock and reused by later calls.
        synchronized (this) {
            if (recordQuery == null) {
                g_2<NativeGameDraw> queryBuilder = G();
                queryBuilder.o(Properties.RECORD_ID.a(null));
                recordQuery = queryBuilder.c();
            }
        }
        // The record id goes into parameter 0 of the object from f(); recordQuery itself is left
        // untouched.
        f_2<NativeGameDraw> query = recordQuery.f();
        query.h(0, recordId);
        return query.g();
    }

}
