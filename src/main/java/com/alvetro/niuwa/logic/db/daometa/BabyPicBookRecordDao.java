package com.alvetro.niuwa.logic.db.daometa;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.entity.DaoSession;
import app.db.entity.PicBookRecord;

import q.c.a.a;
import q.c.a.f_2;
import q.c.a.g.c;

/**
 * Maps PicBookRecord to BABY_PIC_BOOK_RECORD, keyed by the TEXT column RECORD__ID.
 */
public class BabyPicBookRecordDao extends a<PicBookRecord, String> {
    public static final String TABLENAME = "BABY_PIC_BOOK_RECORD";
    /**
     * Properties of entity PicBookRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Positions 0..8 match the createTable column order, the bind slots 1..9 and the cursor
         * offsets +0..+8. Change them together.
         */
        public final static f_2 RECORD_ID =new f_2(0, String.class, "RECORD_ID", true, "RECORD__ID");
        public final static f_2 SUBLESSON_ID =new f_2(1, String.class, "SUBLESSON_ID", false, "SUBLESSON__ID");
        public final static f_2 UNIT_ID =new f_2(2, String.class, "UNIT_ID", false, "UNIT__ID");
        public final static f_2 LESSON_ID =new f_2(3, String.class, "LESSON_ID", false, "LESSON__ID");
        /**
         * SCORE and REAL_SCORE are the INTEGER columns. They are bound with bindLong and read with
         * getInt.
         */
        public final static f_2 SCORE =new f_2(4, Integer.class, "SCORE", false, "SCORE");
        public final static f_2 AUDIO =new f_2(5, String.class, "AUDIO", false, "AUDIO");
        public final static f_2 REMOTE_AUDIO =new f_2(6, String.class, "REMOTE_AUDIO", false, "REMOTE__AUDIO");
        public final static f_2 REAL_SCORE =new f_2(7, Integer.class, "REAL_SCORE", false, "REAL__SCORE");
        public final static f_2 MODE =new f_2(8, String.class, "MODE", false, "MODE");
    }

    public DaoSession daoSession;


    public BabyPicBookRecordDao(q.c.a.i.a config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(q.c.a.g.a db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without IF NOT EXISTS, SQLite rejects this text when the table already exists.
        db.b("CREATE TABLE " + constraint + "\"BABY_PIC_BOOK_RECORD\" (" +
                "\"RECORD__ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookId
                "\"SUBLESSON__ID\" TEXT," + // 1: title
                "\"UNIT__ID\" TEXT," + // 2: coverUrl
                "\"LESSON__ID\" TEXT," + // 3: path
                "\"SCORE\" INTEGER," + // 4: progress
                "\"AUDIO\" TEXT," + // 5: state
                "\"REMOTE__AUDIO\" TEXT," + // 6: language
                "\"REAL__SCORE\" INTEGER," + // 7: pageCount
                "\"MODE\" TEXT);"); // 8: version
    }

    @Override
    public final void b(PicBookRecord entity) {
        super.b(entity);
        entity.resetDao(daoSession);
    }

    @Override
    public final void d(SQLiteStatement stmt, PicBookRecord entity) {
        // Clearing first makes each null field skipped below become SQL NULL, not a value left
        // from an earlier entity.
        stmt.clearBindings();

        // The key is bound without a null check. bindString throws on null, so getBookId must
        // return a value.
        stmt.bindString(1, entity.getBookId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(3, coverUrl);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }

        Integer progress = entity.getProgress();
        if (progress != null) {
            // The Integer is widened to long for binding. For example, progress 3 is stored as
            // INTEGER 3.
            stmt.bindLong(5, progress);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(6, state);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(7, language);
        }

        Integer pageCount = entity.getPageCount();
        if (pageCount != null) {
            stmt.bindLong(8, pageCount);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(9, version);
        }
    }

    @Override
    public final void e(c stmt, PicBookRecord entity) {
        stmt.c();
        // Same nine slots and getters as d. Nullable fields are skipped when null.
        stmt.a(1, entity.getBookId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.a(2, title);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.a(3, coverUrl);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.a(4, path);
        }

        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.b(5, progress);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.a(6, state);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.a(7, language);
        }

        Integer pageCount = entity.getPageCount();
        if (pageCount != null) {
            stmt.b(8, pageCount);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.a(9, version);
        }
    }

    @Override
    public String n(PicBookRecord entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getBookId();
        } else {
            return null;
        }
    }
    
    /** @inheritdoc */
    @Override
    public PicBookRecord H(Cursor cursor, int offset) {
        // Arguments follow column order. Only the NOT NULL key at offset + 0 skips the isNull
        // check.
        PicBookRecord entity = new PicBookRecord(
            cursor.getString(offset + 0), // bookId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // coverUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // progress
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // state
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // language
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // pageCount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // version
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final String M(PicBookRecord entity, long rowId) {
        // The key is the TEXT book id, so the rowId is ignored.
        return entity.getBookId();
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

}
