/*
 * Plain mutable data class with public fields and no behaviour; callers fill and read the fields
 * directly.
 */
package com.fast.phone.booster.star.cleaner.notification.aggregation;

import android.app.PendingIntent;
import android.service.notification.StatusBarNotification;

/**
 * One intercepted notification: a row of notification_table, plus the live parts kept in
 * NotificationMonitorService.notificationMap.
 */
public class NotificationAggregationItem {
    public int id;
    public String key;
    public String tag;
    public String packageName;
    public int notificationId;
    public String title;
    public String text;
    public long postTime;
    public String timeText;
    public StatusBarNotification statusBarNotification;
    public PendingIntent contentIntent;
}
