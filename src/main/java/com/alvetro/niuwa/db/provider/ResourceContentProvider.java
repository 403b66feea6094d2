/*
 * Exposes seven SQLite tables of a single local database through a content provider, so callers
 * reach rows by URI instead of by SQL. The nested helper creates and upgrades the schema, and
 * onCreate opens the database and registers one collection route and one single-row route per
 * table. Each of query, getType, insert, bulkInsert, delete and update maps the URI to a table
 * through the shared static matcher. Single-row routes filter on _id taken from the second path
 * segment. Every write then calls notifyChange so cursors that query registered on the same URIs
 * can refresh.
 */
package com.alvetro.niuwa.db.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import app.db.CursorUtil;
import app.db.contract.AudioFavContract;
import app.db.contract.AudioRecentPlayContract;
import app.db.contract.LocalStorageContract;
import app.db.contract.OfflineResContract;
import app.db.contract.UserInfoContract;
import app.db.contract.VideoFavContract;
import app.db.contract.VideoRecentPlayContract;
import app.log.compat.LegacyLog;

public class ResourceContentProvider extends ContentProvider {

    public static final String TAG = ResourceContentProvider.class.getSimpleName();

    /**
     * Builds the schema on first open and migrates it when the stored version is below
     * DATABASE_VERSION; SQLiteOpenHelper picks which of the two to call when the database is first
     * opened.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {

        private static final String DATABASE_NAME = "niu_wa";
        /**
         * Raising this number is what makes SQLiteOpenHelper call onUpgrade on existing installs,
         * with the stored version as oldVersion and this value as newVersion.
         */
        private static final int DATABASE_VERSION = 5;

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS audio_fav ( _id INTEGER PRIMARY KEY AUTOINCREMENT, babyId TEXT, resId TEXT, blob BLOB);");

            db.execSQL("CREATE TABLE IF NOT EXISTS video_fav ( _id INTEGER PRIMARY KEY AUTOINCREMENT, babyId TEXT, resId TEXT, blob BLOB);");

            db.execSQL("CREATE TABLE IF NOT EXISTS offline_res ( _id INTEGER PRIMARY KEY AUTOINCREMENT, resId TEXT, download_status TEXT, type INTEGER, blob BLOB);");

            db.execSQL("CREATE TABLE IF NOT EXISTS local_storage ( _id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value TEXT);");

            db.execSQL("CREATE TABLE IF NOT EXISTS audio_recent_play ( _id INTEGER PRIMARY KEY AUTOINCREMENT, resId TEXT, blob BLOB);");

            db.execSQL("CREATE TABLE IF NOT EXISTS video_recent_play ( _id INTEGER PRIMARY KEY AUTOINCREMENT, resId TEXT, blob BLOB);");

            db.execSQL("CREATE TABLE IF NOT EXISTS user_info_table ( _id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, user_meta BLOB);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Fires only for a jump of exactly 1 to 2. An install going from 1 straight to 5 keeps
            // its audio_fav and video_fav rows, because newVersion is 5, not 2.
            if (oldVersion == 1 && newVersion == 2) {
                db.execSQL("delete from audio_fav");
                db.execSQL("delete from video_fav");
            }

            // Since newVersion is at least 3 on any current upgrade, this runs every time; IF NOT
            // EXISTS keeps it from failing on databases that already have the recent-play tables.
            if (newVersion >= 3) {
                db.execSQL("CREATE TABLE IF NOT EXISTS audio_recent_play ( _id INTEGER PRIMARY KEY AUTOINCREMENT, resId TEXT, blob BLOB);");

                db.execSQL("CREATE TABLE IF NOT EXISTS video_recent_play ( _id INTEGER PRIMARY KEY AUTOINCREMENT, resId TEXT, blob BLOB);");
            }

            if (newVersion >= 4) {
                db.execSQL("CREATE TABLE IF NOT EXISTS user_info_table ( _id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, user_meta BLOB);");
            }

            // Any install older than 5 loses its user_info_table rows on this upgrade; rows
            // written at version 5 or later are left alone by later upgrades.
            if (oldVersion <= 4 && newVersion >= 5) {
                db.execSQL("delete from user_info_table");
            }
        }
    }

    /**
     * Only URIs with exactly this authority can match a route; any other authority makes
     * uriMatcher return NO_MATCH in every method.
     */
    private static final String AUTHORITY = "com.alvetro.intl.db.provider.ResourceContentProvider";

    private static final String PATH_AUDIO_FAV = "audio_fav";
    private static final String PATH_VIDEO_FAV = "video_fav";
    private static final String PATH_OFFLINE_RES = "offline_res";
    private static final String PATH_LOCAL_STORAGE = "local_storage";
    private static final String PATH_AUDIO_RECENT_PLAY = "audio_recent_play";
    private static final String PATH_VIDEO_RECENT_PLAY = "video_recent_play";
    private static final String PATH_USER_INFO = "user_info_table";

    /**
     * Match codes only need to be distinct, since each one selects a single switch branch in
     * query, getType, insert, bulkInsert, delete and update.
     */
    private static final int AUDIO_FAV = 1;
    private static final int AUDIO_FAV_ID = 2;
    private static final int OFFLINE_RES = 3;
    private static final int OFFLINE_RES_ID = 4;
    private static final int VIDEO_FAV = 5;
    private static final int VIDEO_FAV_ID = 6;

    private static final int LOCAL_STORAGE = 9;
    private static final int LOCAL_STORAGE_KEY = 16;

    private static final int AUDIO_RECENT_PLAY = 17;
    private static final int AUDIO_RECENT_PLAY_ID = 18;
    private static final int VIDEO_RECENT_PLAY = 19;
    private static final int VIDEO_RECENT_PLAY_ID = 20;

    private static final int USER_INFO = 21;
    private static final int USER_INFO_ID = 22;

    public DatabaseHelper dbHelper;
    /**
     * Static and assigned in onCreate, so every CRUD method depends on onCreate having run before
     * the first call. A second provider instance would replace it with an equivalent matcher.
     */
    public static UriMatcher uriMatcher;

    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext());
        LegacyLog.logVerbose(TAG, "AUTHORITY = %s", AUTHORITY);

        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, PATH_AUDIO_FAV, AUDIO_FAV);
        uriMatcher.addURI(AUTHORITY, PATH_AUDIO_FAV + "/*", AUDIO_FAV_ID);
        uriMatcher.addURI(AUTHORITY, PATH_OFFLINE_RES, OFFLINE_RES);
        uriMatcher.addURI(AUTHORITY, PATH_OFFLINE_RES + "/*", OFFLINE_RES_ID);
        uriMatcher.addURI(AUTHORITY, PATH_VIDEO_FAV, VIDEO_FAV);
        uriMatcher.addURI(AUTHORITY, PATH_VIDEO_FAV + "/*", VIDEO_FAV_ID);
        uriMatcher.addURI(AUTHORITY, PATH_LOCAL_STORAGE, LOCAL_STORAGE);
        uriMatcher.addURI(AUTHORITY, PATH_LOCAL_STORAGE + "/*", LOCAL_STORAGE_KEY);
        uriMatcher.addURI(AUTHORITY, PATH_AUDIO_RECENT_PLAY, AUDIO_RECENT_PLAY);
        uriMatcher.addURI(AUTHORITY, PATH_AUDIO_RECENT_PLAY + "/*", AUDIO_RECENT_PLAY_ID);
        uriMatcher.addURI(AUTHORITY, PATH_VIDEO_RECENT_PLAY, VIDEO_RECENT_PLAY);
        uriMatcher.addURI(AUTHORITY, PATH_VIDEO_RECENT_PLAY + "/*", VIDEO_RECENT_PLAY_ID);
        uriMatcher.addURI(AUTHORITY, PATH_USER_INFO, USER_INFO);
        uriMatcher.addURI(AUTHORITY, PATH_USER_INFO + "/*", USER_INFO_ID);

        // Opening the writable database here makes the helper's onCreate or onUpgrade run at
        // provider start rather than on the first query.
        return dbHelper.getWritableDatabase() != null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // Favourites, offline and recent-play tables default to newest first
        switch (uriMatcher.match(uri)) {
            case AUDIO_FAV:
                qb.setTables("audio_fav");
                if (TextUtils.isEmpty(sortOrder)) sortOrder = "_id DESC";
                break;
            case AUDIO_FAV_ID:
                qb.setTables("audio_fav");
                qb.appendWhere("_id = " + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(1)));
                if (TextUtils.isEmpty(sortOrder)) sortOrder = "_id DESC";
                break;
            case OFFLINE_RES:
                qb.setTables("offline_res");
                if (TextUtils.isEmpty(sortOrder)) sortOrder = "_id DESC";
                break;
            case OFFLINE_RES_ID:
                qb.setTables("offline_res");
                qb.appendWhere("_id = " + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(1)));
                if (TextUtils.isEmpty(sortOrder)) sortOrder = "_id DESC";
                break;
            case VIDEO_FAV:
                qb.setTables("video_fav");
                if (TextUtils.isEmpty(sortOrder)) sortOrder = "_id DESC";
                break;
            case VIDEO_FAV_ID:
                qb.setTables("video_fav");
                qb.appendWhere("_id = " + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(1)));
                if (TextUtils.isEmpty(sortOrder)) sortOrder = "_id DESC";
                break;
            // No default sort is set for local_storage or user_info_table, so a null sortOrder
            // leaves the row order to SQLite.
            case LOCAL_STORAGE:
                qb.setTables("local_storage");
                break;
            case LOCAL_STORAGE_KEY:
                qb.setTables("local_storage");
                qb.appendWhere("_id = " + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(1)));
                break;
            case AUDIO_RECENT_PLAY:
                qb.setTables("audio_recent_play");
                if (TextUtils.isEmpty(sortOrder)) sortOrder = "_id DESC";
                break;
            case AUDIO_RECENT_PLAY_ID:
                qb.setTables("audio_recent_play");
                qb.appendWhere("_id = " + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(1)));
                if (TextUtils.isEmpty(sortOrder)) sortOrder = "_id DESC";
                break;
            case VIDEO_RECENT_PLAY:
                qb.setTables("video_recent_play");
                if (TextUtils.isEmpty(sortOrder)) sortOrder = "_id DESC";
                break;
            case VIDEO_RECENT_PLAY_ID:
                qb.setTables("video_recent_play");
                qb.appendWhere("_id = " + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(1)));
                if (TextUtils.isEmpty(sortOrder)) sortOrder = "_id DESC";
                break;
            case USER_INFO:
                qb.setTables("user_info_table");
                break;
            case USER_INFO_ID:
                qb.setTables("user_info_table");
                qb.appendWhere("_id = " + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(1)));
                break;
            // An unmatched URI leaves the builder without a table before it queries.
            default:
                break;
        }
        // Both the caller's projection and selectionArgs pass straight through; selectionArgs bind
        // only to ? placeholders in the caller's selection, never to the appended _id term.
        final Cursor cursor = qb.query(dbHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        // Registering the request URI lets notifyChange calls on that URI, or on a URI beneath it,
        // reach observers of this cursor. Only a cursor that CursorUtil reports as open gets it.
        if (CursorUtil.isOpen(cursor)) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case AUDIO_FAV:
                return "vnd.android.cursor.dir/vnd.jiligua.la.audio_fav";
            case AUDIO_FAV_ID:
                return "vnd.android.cursor.item/vnd.jiligua.la.audio_fav";
            case OFFLINE_RES:
                return "vnd.android.cursor.dir/vnd.jiligua.la.offline_res";
            case OFFLINE_RES_ID:
                return "vnd.android.cursor.item/vnd.jiligua.la.offline_res";
            case VIDEO_FAV:
                return "vnd.android.cursor.dir/vnd.jiligua.la.video_fav";
            case VIDEO_FAV_ID:
                return "vnd.android.cursor.item/vnd.jiligua.la.video_fav";
            case LOCAL_STORAGE:
                return "vnd.android.cursor.dir/vnd.jiligua.la.local_storage";
            case LOCAL_STORAGE_KEY:
                return "vnd.android.cursor.item/vnd.jiligua.la.local_storage";
            case AUDIO_RECENT_PLAY:
                return "vnd.android.cursor.dir/vnd.jiligua.la.audio_recent_play";
            case AUDIO_RECENT_PLAY_ID:
                return "vnd.android.cursor.item/vnd.jiligua.la.audio_recent_play";
            case VIDEO_RECENT_PLAY:
                return "vnd.android.cursor.dir/vnd.jiligua.la.video_recent_play";
            case VIDEO_RECENT_PLAY_ID:
                return "vnd.android.cursor.item/vnd.jiligua.la.video_recent_play";
            case USER_INFO:
                return "vnd.android.cursor.dir/vnd.jiligua.la.user_info_table";
            case USER_INFO_ID:
                return "vnd.android.cursor.item/vnd.jiligua.la.user_info_table";
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Working on a copy keeps the caller's ContentValues unchanged. A null argument becomes an
        // empty set, which insertRow can still insert through its null-column column.
        ContentValues vals = values != null ? new ContentValues(values) : new ContentValues();

        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Only collection URIs are accepted; a single-row URI such as audio_fav/3 falls to default
        // and throws. The column passed as nullColumnHack is resId, key or uid, depending on the
        // table.
        switch (uriMatcher.match(uri)) {
            case AUDIO_FAV:
                return insertRow(db, uri, vals, "audio_fav", "resId", AudioFavContract.CONTENT_URI);
            case OFFLINE_RES:
                return insertRow(db, uri, vals, "offline_res", "resId", OfflineResContract.CONTENT_URI);
            case VIDEO_FAV:
                return insertRow(db, uri, vals, "video_fav", "resId", VideoFavContract.CONTENT_URI);
            case LOCAL_STORAGE:
                return insertRow(db, uri, vals, "local_storage", "key", LocalStorageContract.CONTENT_URI);
            case AUDIO_RECENT_PLAY:
                return insertRow(db, uri, vals, "audio_recent_play", "resId", AudioRecentPlayContract.CONTENT_URI);
            case VIDEO_RECENT_PLAY:
                return insertRow(db, uri, vals, "video_recent_play", "resId", VideoRecentPlayContract.CONTENT_URI);
            case USER_INFO:
                return insertRow(db, uri, vals, "user_info_table", "uid", UserInfoContract.CONTENT_URI);
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * SQLiteDatabase.insert returns -1 on failure instead of throwing, so the rowId check turns
     * that into a SQLException. The new URI is the contract's CONTENT_URI with the row id
     * appended, for example row 12 gives CONTENT_URI/12, and only that URI is notified, not the
     * request URI.
     */
    public final Uri insertRow(SQLiteDatabase db, Uri uri, ContentValues values, String table, String nullColumnHack, Uri contentUri) {
        long rowId = db.insert(table, nullColumnHack, values);
        if (rowId <= 0) {
            throw new SQLException("Failed to insert row into " + uri);
        }
        final Uri newUri = ContentUris.withAppendedId(contentUri, rowId);
        getContext().getContentResolver().notifyChange(newUri, null);
        return newUri;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String table;
        switch (uriMatcher.match(uri)) {
            case AUDIO_FAV:
                table = "audio_fav";
                break;
            case OFFLINE_RES:
                table = "offline_res";
                break;
            case VIDEO_FAV:
                table = "video_fav";
                break;
            case LOCAL_STORAGE:
                table = "local_storage";
                break;
            case AUDIO_RECENT_PLAY:
                table = "audio_recent_play";
                break;
            case VIDEO_RECENT_PLAY:
                table = "video_recent_play";
                break;
            case USER_INFO:
                table = "user_info_table";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // insertOrThrow throws on the first failing row, which skips setTransactionSuccessful
            // and the notification. The finally block then ends the transaction unmarked, rolling
            // back the rows already inserted. Because no null-column column is passed, an empty
            // ContentValues element fails the same way.
            for (ContentValues contentValues : values) {
                long rowId = db.insertOrThrow(table, null, contentValues);
                if (rowId <= 0) {
                    throw new SQLException("Failed to insert row into " + uri);
                }
            }
            db.setTransactionSuccessful();
            getContext().getContentResolver().notifyChange(uri, null);
            // Returns the array length, since reaching this line means every row was inserted. An
            // empty array commits nothing, still notifies, and returns 0.
            return values.length;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        int count = 0;
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case AUDIO_FAV:
                count = db.delete("audio_fav", where, whereArgs);
                break;
            case AUDIO_FAV_ID:
                String audioFavId = uri.getPathSegments().get(1);
                // The caller's clause is wrapped in parentheses before being ANDed with the _id
                // test, so an OR inside it cannot widen the delete. For example, audio_fav/5 with
                // where "resId = ?" becomes _id = '5' AND (resId = ?).
                count = db.delete("audio_fav", "_id = " + DatabaseUtils.sqlEscapeString(audioFavId) + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            case OFFLINE_RES:
                count = db.delete("offline_res", where, whereArgs);
                break;
            case OFFLINE_RES_ID:
                String offlineResId = uri.getPathSegments().get(1);
                count = db.delete("offline_res", "_id = " + DatabaseUtils.sqlEscapeString(offlineResId) + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            case VIDEO_FAV:
                count = db.delete("video_fav", where, whereArgs);
                break;
            case VIDEO_FAV_ID:
                String videoFavId = uri.getPathSegments().get(1);
                count = db.delete("video_fav", "_id = " + DatabaseUtils.sqlEscapeString(videoFavId) + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            case LOCAL_STORAGE:
                count = db.delete("local_storage", where, whereArgs);
                break;
            case LOCAL_STORAGE_KEY:
                String localStorageKeyId = uri.getPathSegments().get(1);
                count = db.delete("local_storage", "_id = " + DatabaseUtils.sqlEscapeString(localStorageKeyId) + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            case AUDIO_RECENT_PLAY:
                count = db.delete("audio_recent_play", where, whereArgs);
                break;
            case AUDIO_RECENT_PLAY_ID:
                String audioRecentPlayId = uri.getPathSegments().get(1);
                count = db.delete("audio_recent_play", "_id = " + DatabaseUtils.sqlEscapeString(audioRecentPlayId) + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            case VIDEO_RECENT_PLAY:
                count = db.delete("video_recent_play", where, whereArgs);
                break;
            case VIDEO_RECENT_PLAY_ID:
                String videoRecentPlayId = uri.getPathSegments().get(1);
                count = db.delete("video_recent_play", "_id = " + DatabaseUtils.sqlEscapeString(videoRecentPlayId) + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            case USER_INFO:
                count = db.delete("user_info_table", where, whereArgs);
                break;
            case USER_INFO_ID:
                String userInfoId = uri.getPathSegments().get(1);
                count = db.delete("user_info_table", "_id = " + DatabaseUtils.sqlEscapeString(userInfoId) + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            // An unmatched URI deletes nothing and returns 0, but still reaches the notification
            // below.
            default:
                break;
        }
        // Notifies the request URI even when count is 0, so observers may refresh when nothing
        // changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        int count = 0;
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case AUDIO_FAV:
                count = db.update("audio_fav", values, where, whereArgs);
                break;
            case AUDIO_FAV_ID:
                String audioFavId = uri.getPathSegments().get(1);
                count = db.update("audio_fav", values, "_id = " + DatabaseUtils.sqlEscapeString(audioFavId) + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            case VIDEO_FAV:
                count = db.update("video_fav", values, where, whereArgs);
                break;
            case VIDEO_FAV_ID:
                String videoFavId = uri.getPathSegments().get(1);
                count = db.update("video_fav", values, "_id = " + DatabaseUtils.sqlEscapeString(videoFavId) + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            case LOCAL_STORAGE:
                count = db.update("local_storage", values, where, whereArgs);
                break;
            case LOCAL_STORAGE_KEY:
                String localStorageKeyId = uri.getPathSegments().get(1);
                count = db.update("local_storage", values, "_id = " + DatabaseUtils.sqlEscapeString(localStorageKeyId) + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            case OFFLINE_RES:
                count = db.update("offline_res", values, where, whereArgs);
                break;
            case OFFLINE_RES_ID:
                String offlineResId = uri.getPathSegments().get(1);
                count = db.update("offline_res", values, "_id = " + DatabaseUtils.sqlEscapeString(offlineResId) + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            case AUDIO_RECENT_PLAY:
                count = db.update("audio_recent_play", values, where, whereArgs);
                break;
            case AUDIO_RECENT_PLAY_ID:
                String audioRecentPlayId = uri.getPathSegments().get(1);
                count = db.update("audio_recent_play", values, "_id = " + DatabaseUtils.sqlEscapeString(audioRecentPlayId) + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            case VIDEO_RECENT_PLAY:
                count = db.update("video_recent_play", values, where, whereArgs);
                break;
            case VIDEO_RECENT_PLAY_ID:
                String videoRecentPlayId = uri.getPathSegments().get(1);
                count = db.update("video_recent_play", values, "_id = " + DatabaseUtils.sqlEscapeString(videoRecentPlayId) + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            case USER_INFO:
                count = db.update("user_info_table", values, where, whereArgs);
                break;
            case USER_INFO_ID:
                String userInfoId = uri.getPathSegments().get(1);
                count = db.update("user_info_table", values, "_id = " + DatabaseUtils.sqlEscapeString(userInfoId) + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            default:
                break;
        }
        // The request URI is notified whatever the count, matching delete; cursors registered on
        // that URI or a parent of it receive the change.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
