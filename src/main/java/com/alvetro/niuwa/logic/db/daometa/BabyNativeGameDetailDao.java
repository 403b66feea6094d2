package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.NativeGameDetail;

import java.util.List;

import q.c.a.a;
import q.c.a.g.c;
import q.c.a.j.f_2;
import q.c.a.j.g_2;

/**
 * Maps NativeGameDetail to the table BABY_NATIVE_GAME_DETAIL. The key is a TEXT id, not the SQLite
 * rowid.
 */
public class BabyNativeGameDetailDao extends a<NativeGameDetail, String> {
    public static final String TABLENAME = "BABY_NATIVE_GAME_DETAIL";
    /**
     * Properties of entity NativeGameDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position. Positions 0..3 match the createTable column
         * order, the bind slots 1..4 and the cursor offsets +0..+3, so all four must change
         * together.
         */
        public final static q.c.a.f_2 ID =new q.c.a.f_2(0, String.class, "ID", true, "ID");
        public final static q.c.a.f_2 CHAR =new q.c.a.f_2(1, String.class, "CHAR", false, "CHAR");
        public final static q.c.a.f_2 SCORE =new q.c.a.f_2(2, Integer.class, "SCORE", false, "SCORE");
        /**
         * The column name has a doubled underscore: property RECORD_ID is stored in column
         * RECORD__ID.
         */
        public final static q.c.a.f_2 RECORD_ID =new q.c.a.f_2(3, String.class, "RECORD_ID", false, "RECORD__ID");
    }

    public DaoSession daoSession;

    /**
     * Built only once, on the first findByRecordId call, under the DAO's lock.
     */
    public f_2<NativeGameDetail> recordQuery;

    public BabyNativeGameDetailDao(q.c.a.i.a config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(q.c.a.g.a db, boolean ifNotExists) {
        // With ifNotExists false the text is a plain CREATE TABLE, which SQLite rejects when the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.b("CREATE TABLE " + constraint + "\"BABY_NATIVE_GAME_DETAIL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: recordId
                "\"CHAR\" TEXT," + // 1: lessonId
                "\"SCORE\" INTEGER," + // 2: index
                "\"RECORD__ID\" TEXT);"); // 3: data
    }

    @Override
    public final void b(NativeGameDetail entity) {
        super.b(entity);
        entity.resetDao(daoSession);
    }

    @Override
    public final void d(SQLiteStatement stmt, NativeGameDetail entity) {
        // A field skipped below because it is null must end up as SQL NULL, not as a value still
        // bound from an earlier entity.
        stmt.clearBindings();

        // The key is bound without a null check. Android's bindString throws on null, so the key
        // must be set before writing.
        stmt.bindString(1, entity.getRecordId());

        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(2, lessonId);
        }

        Integer index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(3, index);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
    }

    @Override
    public final void e(c stmt, NativeGameDetail entity) {
        stmt.c();
        // Same slots as d: 1 is the key, and 2..4 are skipped when null.
        stmt.a(1, entity.getRecordId());

        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.a(2, lessonId);
        }

        Integer index = entity.getIndex();
        if (index != null) {
            stmt.b(3, index);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.a(4, data);
        }
    }

    @Override
    public String n(NativeGameDetail entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }
    
    /** @inheritdoc */
    @Override
    public NativeGameDetail H(Cursor cursor, int offset) {
        // The key column is NOT NULL, so it is read without an isNull check.
        NativeGameDetail entity = new NativeGameDetail(
            cursor.getString(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lessonId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // index
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // data
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final String M(NativeGameDetail entity, long rowId) {
        // The key is the TEXT id, so the rowId passed in is ignored.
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
    public List<NativeGameDetail> findByRecordId(String recordId) {
        // The lock keeps two first callers from both building recordQuery.
        synchronized (this) {
            if (recordQuery == null) {
                g_2<NativeGameDetail> queryBuilder = G();
                queryBuilder.o(Properties.RECORD_ID.a(null));
                recordQuery = queryBuilder.c();
            }
        }
        // Parameter 0 is set on the object returned by f(), not on the shared recordQuery.
        f_2<NativeGameDetail> query = recordQuery.f();
        query.h(0, recordId);
        return query.g();
    }

}
