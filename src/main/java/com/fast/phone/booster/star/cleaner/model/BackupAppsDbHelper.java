/*
 * Creates the backupapps table in backupapp.db at schema version 1, holding name, package,
 * version, size, APK path, image and modification data for each entry. Any version change drops
 * the table and recreates it empty, so stored rows do not survive an upgrade.
 */
package com.fast.phone.booster.star.cleaner.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class BackupAppsDbHelper extends SQLiteOpenHelper {

    final BackupAppsProvider provider;

    public BackupAppsDbHelper(BackupAppsProvider provider, Context context) {
        super(context, "backupapp.db", null, 1);
        this.provider = provider;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE backupapps(_id INTEGER PRIMARY KEY AUTOINCREMENT,APP_NAME TEXT, PACKAGE_NAME TEXT, APP_VERSION TEXT, APP_SIZE TEXT, APP_SIZE_VALUE LONG, APP_APK_PATH TEXT, APP_IMAGE TEXT, APP_LAST_MODI TEXT, APP_LAST_MODI_VALUE LONG );");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS backupapps");
        this.onCreate(db);
    }
}
