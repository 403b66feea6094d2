/*
 * Content provider used to hand out a binder: only query does anything. The first selection
 * argument names what to return. For "process_binder" this is the running-process registry,
 * delivered inside a BinderCursor's extras rather than in any row. Insert, update, delete and
 * getType are no-ops that return null or zero.
 */
package com.alvetro.niuwa.process;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;

import app.process.RunningProcessRegistry;

public class ProcessBinderProvider extends ContentProvider {

    public ProcessBinderProvider() {

    }

    @Override
    public boolean onCreate() {
        // Needs no setup, so this reports successful creation right away.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null or empty selectionArgs gives a null cursor.
        if (selectionArgs != null && selectionArgs.length > 0) {
            IBinder processBinder = null;

            // Any other first argument still returns a cursor, but with an empty extras bundle. A
            // null first element throws a NullPointerException here.
            if (selectionArgs[0].equals("process_binder")) {
                processBinder = RunningProcessRegistry.getInstance();
            }

            BinderCursor cursor = new BinderCursor(new String[]{"service"}, processBinder);
            return cursor;
        }

        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
