/*
 * Content provider over one SQLite table, notification_table, which holds the notifications the
 * listener intercepted. Every operation works on that table whatever the URI path. Each successful
 * insert, update or delete calls notifyChange on the given URI, and query registers its cursors
 * for that URI, so they see the changes. Errors are swallowed: query gives null, insert gives
 * Uri.EMPTY, and update and delete give -1.
 */
package com.fast.phone.booster.star.cleaner.notification.aggregation;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public final class NotificationProvider extends ContentProvider {
    private static String AUTHORITY = "com.fast.phone.booster.star.cleaner.notificationlist";
    /**
     * This is also the URI that NotificationDao and NotificationSaveTask pass in, so its authority
     * must match the one declared for this provider.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/notificationlist");
    private SQLiteOpenHelper dbHelper = null;

    public final String getType(Uri uri) {
        return null;
    }

    public final boolean onCreate() {
        // The helper opens the database only on the first getReadableDatabase or
        // getWritableDatabase call, so creating it here is cheap.
        this.dbHelper = new NotificationDatabaseHelper(this, getContext());
        return true;
    }

    public final Uri insert(Uri uri, ContentValues contentValues) {
        try {
            long rowId = this.dbHelper.getWritableDatabase().insert("notification_table", null, contentValues);
            // SQLiteDatabase.insert returns -1 on failure, so observers are notified only for a
            // real row. The returned URI still ends in /-1 in that case.
            if (rowId != -1) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
            return Uri.parse(CONTENT_URI.toString() + "/" + rowId);
        } catch (Exception ignored) {
            return Uri.EMPTY;
        }
    }

    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables("notification_table");
            // No grouping or having; projection, selection and sort order come straight from the
            // caller, such as NotificationDao's time DESC.
            Cursor cursor = queryBuilder.query(readableDatabase, projection, selection, selectionArgs, null, null, sortOrder);
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            return cursor;
        } catch (Exception ignored) {
            return null;
        }
    }

    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        try {
            int count = this.dbHelper.getWritableDatabase().update("notification_table", contentValues, selection, selectionArgs);
            getContext().getContentResolver().notifyChange(uri, null);
            return count;
        } catch (Exception ignored) {
            return -1;
        }
    }

    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            int count = this.dbHelper.getWritableDatabase().delete("notification_table", selection, selectionArgs);
            getContext().getContentResolver().notifyChange(uri, null);
            return count;
        } catch (Exception ignored) {
            return -1;
        }
    }

    // Creates the table that stores the intercepted notifications.
    static void createNotificationTable(SQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE notification_table(_id INTEGER PRIMARY KEY AUTOINCREMENT,key TEXT, tag TEXT, nid INTEGER, title TEXT, des TEXT, pkg TEXT, time LONG, time_value TEXT );");
        } catch (SQLException e) {
            throw e;
        }
    }
}
