/*
 * Reads and removes the stored notification rows through NotificationProvider's content URI.
 * queryNotifications turns each row into a NotificationAggregationItem, newest first.
 * deleteNotification removes the rows for one app's notification id, and clearNotifications
 * removes them all.
 */
package com.fast.phone.booster.star.cleaner.notification.aggregation;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDao {
    /**
     * Returns null, never an empty list, when the context is null, the provider returns no cursor,
     * or the table has no rows. Callers such as showAggregateNotification treat null as empty.
     */
    public static List<NotificationAggregationItem> queryNotifications(Context context) {
        if (context == null) {
            return null;
        }
        // Sorting by time DESC puts the latest post first, which decides the icon order in the
        // summary.
        Cursor cursor = context.getContentResolver().query(NotificationProvider.CONTENT_URI, null, null, null, "time DESC");
        List<NotificationAggregationItem> items = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                items = new ArrayList();
                do {
                    NotificationAggregationItem notificationAggregationItem = new NotificationAggregationItem();
                    notificationAggregationItem.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    notificationAggregationItem.key = cursor.getString(cursor.getColumnIndexOrThrow("key"));
                    notificationAggregationItem.tag = cursor.getString(cursor.getColumnIndexOrThrow("tag"));
                    notificationAggregationItem.packageName = cursor.getString(cursor.getColumnIndexOrThrow("pkg"));
                    notificationAggregationItem.notificationId = cursor.getInt(cursor.getColumnIndexOrThrow("nid"));
                    notificationAggregationItem.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    notificationAggregationItem.text = cursor.getString(cursor.getColumnIndexOrThrow("des"));
                    notificationAggregationItem.postTime = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
                    items.add(notificationAggregationItem);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return items;
    }

    /**
     * Matches on both nid and pkg, because a notification id is only meaningful within one app.
     * Returns true only when at least one row was removed; the provider's -1 on error and any
     * thrown exception both give false.
     */
    public static boolean deleteNotification(Context context, String packageName, int notificationId) {
        try {
            if (context.getContentResolver().delete(NotificationProvider.CONTENT_URI, "nid = ? AND pkg = ?", new String[]{String.valueOf(notificationId), packageName}) > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes every row; errors are printed and otherwise ignored.
     */
    public static void clearNotifications(Context context) {
        try {
            context.getContentResolver().delete(NotificationProvider.CONTENT_URI, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
