/*
 * Serves the backupapps table of BackupAppsDbHelper through one content URI, creating the helper
 * when the provider starts. All four operations act on the whole table whatever the URI path;
 * update, delete and successful inserts send a change notice on the request URI, which query
 * cursors watch. Failures are caught without logging and turned into Uri.EMPTY, a null cursor or a
 * count of -1.
 */
package com.fast.phone.booster.star.cleaner.model;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public final class BackupAppsProvider extends ContentProvider {

    private static String authority = "com.fast.phone.booster.star.cleaner.backupapplist";
    /**
     * Base for the row URIs that insert returns; its authority must match the one the provider is
     * registered under.
     */
    public static final Uri contentUri = Uri.parse("content://" + authority + "/backupapplist");
    private SQLiteOpenHelper dbHelper = null;

    @Override
    public final boolean onCreate() {
        dbHelper = new BackupAppsDbHelper(this, getContext());
        return true;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        try {
            long rowId = dbHelper.getWritableDatabase().insert("backupapps", null, values);
            if (rowId != -1) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
            // The row URI is built from contentUri rather than the request URI, so every caller
            // gets the backupapplist path followed by the id, and a failed insert gets -1 as the
            // id.
            return Uri.parse(contentUri.toString() + "/" + rowId);
        } catch (Exception e) {
            return Uri.EMPTY;
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            SQLiteQueryBuilder sb = new SQLiteQueryBuilder();
            sb.setTables("backupapps");
            Cursor cursor = sb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            return cursor;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count;
        try {
            count = dbHelper.getWritableDatabase().update("backupapps", values, selection, selectionArgs);
            getContext().getContentResolver().notifyChange(uri, null);
        } catch (Exception e) {
            // -1 separates a failure from a write that matched no rows, which returns 0; delete
            // below uses the same convention.
            count = -1;
        }
        return count;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        int count;
        try {
            count = dbHelper.getWritableDatabase().delete("backupapps", selection, selectionArgs);
            getContext().getContentResolver().notifyChange(uri, null);
        } catch (Exception e) {
            count = -1;
        }
        return count;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }
}
