/*
 * Background job that stores one intercepted notification. It parses the StatusBarNotification,
 * and on success it cancels the original and puts the item in
 * NotificationMonitorService.notificationMap. It then inserts or updates the provider row and
 * announces the change with NotificationUtils.sendUpdateBroadcast. A notification that yields no
 * title or text is left showing and only reported as a notification_interception event.
 */
package com.fast.phone.booster.star.cleaner.notification.aggregation;

import android.app.Application;
import android.content.ContentValues;
import android.service.notification.StatusBarNotification;

import com.fast.phone.booster.star.cleaner.splash.EventTracker;

final class NotificationSaveTask implements Runnable {
    final StatusBarNotification notification;
    final NotificationMonitorService service;

    NotificationSaveTask(NotificationMonitorService notificationMonitorService, StatusBarNotification statusBarNotification) {
        this.service = notificationMonitorService;
        this.notification = statusBarNotification;
    }

    public final void run() {
        try {
            NotificationAggregationItem item = NotificationMonitorService.parseNotification(this.notification);
            if (item != null) {
                // Cancelled before storing, so the user no longer sees it even if the database
                // write below fails.
                NotificationMonitorService.cancelNotificationCompat(this.service, item.packageName, item.tag, item.notificationId, item.key);
                // put returns the previous value, so an earlier capture with the same package and
                // id turns this into an update. For example, two posts of id 7 from one app leave
                // one row holding the later title and time.
                boolean exists = NotificationMonitorService.notificationMap.put(NotificationUtils.buildKey(item.packageName, item.notificationId), item) != null;
                try {
                    if (!exists) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("key", item.key);
                        contentValues.put("pkg", item.packageName);
                        contentValues.put("tag", item.tag);
                        contentValues.put("nid", Integer.valueOf(item.notificationId));
                        contentValues.put("title", item.title);
                        contentValues.put("des", item.text);
                        contentValues.put("time", Long.valueOf(item.postTime));
                        this.service.getContentResolver().insert(NotificationProvider.CONTENT_URI, contentValues);
                    } else {
                        // Matches the same pkg and nid pair used for the map key; pkg itself is
                        // not rewritten.
                        String selection = "(pkg = ?) AND (nid = ?)";
                        ContentValues updateValues = new ContentValues();
                        updateValues.put("key", item.key);
                        updateValues.put("tag", item.tag);
                        updateValues.put("title", item.title);
                        updateValues.put("des", item.text);
                        updateValues.put("time", Long.valueOf(item.postTime));
                        this.service.getContentResolver().update(NotificationProvider.CONTENT_URI, updateValues, selection, new String[]{item.packageName, String.valueOf(item.notificationId)});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sent even when the write failed, so the summary is rebuilt from whatever the
                // table now holds.
                NotificationUtils.sendUpdateBroadcast(this.service);
                return;
            }
            // Reached only when parseNotification returned null.
            Application application = this.service.getApplication();
            String packageName = this.notification.getPackageName();
            int id = this.notification.getId();
            if (application != null) {
                EventTracker.getInstance(application).sendEvent("notification_interception", packageName, String.valueOf(id));
            }
        } catch (Exception ignored) {
        }
    }
}
