/*
 * Gives the notification provider a SQLite database whose only migration throws data away: a
 * version change drops notification_table and rebuilds it the same way as a first install.
 */
package com.fast.phone.booster.star.cleaner.notification.aggregation;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens notificationlist.db at schema version 1. Creating the table is left to
 * NotificationProvider.createNotificationTable.
 */
final class NotificationDatabaseHelper extends SQLiteOpenHelper {
    final NotificationProvider provider;

    public NotificationDatabaseHelper(NotificationProvider notificationProvider, Context context) {
        super(context, "notificationlist.db", null, 1);
        this.provider = notificationProvider;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        NotificationProvider.createNotificationTable(database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Rows are not carried over. The table is dropped first so that onCreate starts with no
        // table.
        database.execSQL("DROP TABLE IF EXISTS notification_table");
        onCreate(database);
    }
}
