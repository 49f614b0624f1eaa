/*
 * Maintains one ongoing status-bar summary of the notifications stored through
 * NotificationProvider. start registers a receiver for the update action that
 * NotificationUtils.sendUpdateBroadcast sends, so each save or delete rebuilds the summary.
 * showAggregateNotification reads the stored rows newest first and fills a custom layout with a
 * count title and up to four app icons. It posts that under id 130, or cancels that id when
 * nothing is stored. The static receiver field is the only shared state, and it keeps registration
 * to once per process.
 */
package com.fast.phone.booster.star.cleaner.notification.aggregation;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.widget.RemoteViews;

import com.fast.phone.booster.star.cleaner.activity.NotificationsCleanActivity;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.phone.star.clean.R;

import java.util.ArrayList;
import java.util.List;

public final class NotificationAggregator {
    /**
     * Null until the first start call; once it is non-null, later calls skip registration.
     */
    private static BroadcastReceiver updateReceiver;

    /**
     * Rebuilds the summary whenever NotificationUtils.sendUpdateBroadcast reports a change, and
     * once now for the rows already stored. Registered once, on the application context.
     */
    public static void start(Context context) {
        Context app = context.getApplicationContext();
        if (updateReceiver == null) {
            updateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    showAggregateNotification(ctx);
                }
            };
            IntentFilter filter = new IntentFilter("com.fast.phone.booster.star.cleaner.action.UPDATE_AGGRATE_NOTIFICATION");
            // API 33 adds the export flag parameter; NOT_EXPORTED keeps other apps from delivering
            // to this receiver.
            if (Build.VERSION.SDK_INT >= 33) {
                app.registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                app.registerReceiver(updateReceiver, filter);
            }
        }
        // Runs on every call, even when the receiver already existed, so a repeat start just
        // refreshes the summary.
        showAggregateNotification(app);
    }

    /**
     * Rebuilds the whole summary from the provider on each call instead of patching it. Rows come
     * ordered by time descending, so the icons favour the most recently posted apps. A null or
     * empty result cancels id 130, which removes the summary once the last stored notification is
     * dismissed or cleared.
     */
    public static void showAggregateNotification(Context context) {
        List notifications = NotificationDao.queryNotifications(context);
        if (notifications == null || notifications.isEmpty()) {
            cancelAggregateNotification(context);
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_notification_small_aggregation);
        builder.setAutoCancel(false);
        // Ongoing and not auto-cancel, so neither a swipe nor a tap removes the summary; it goes
        // only through cancelAggregateNotification.
        builder.setOngoing(true);
        Intent intent = new Intent(context, NotificationsCleanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on each rebuild
        // instead of creating a new one per refresh.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_layout_aggregation);
        // The plural string is chosen for more than one row: 3 rows give
        // how_many_junk_notifications formatted with 3, and 1 row gives the singular. The result
        // is parsed as HTML so the string resource can carry markup.
        remoteViews.setTextViewText(R.id.title, Html.fromHtml(context.getString(notifications.size() > 1 ? R.string.how_many_junk_notifications : R.string.how_many_junk_notification, Integer.valueOf(notifications.size()))));
        setIconViews(context, notifications, remoteViews);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        if (Build.VERSION.SDK_INT >= 16) {
            notification.priority = Notification.PRIORITY_MAX;
        }
        // Assigned after build so the custom layout replaces the content view the builder
        // produced.
        notification.contentView = remoteViews;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(130, notification);
    }

    /**
     * Uses the same id 130 as showAggregateNotification, so the two must change together.
     */
    public static void cancelAggregateNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(130);
    }

    /**
     * Collects distinct package names in row order and stops once a fifth distinct one is added:
     * rows from A, A, B, C, D, E, F give A, B, C, D, E. The first four get icon slots and a fifth
     * turns on the more image. The caller only gets here with at least one row, so get(0) has an
     * element.
     */
    private static void setIconViews(Context context, List<NotificationAggregationItem> list, RemoteViews remoteViews) {
        List packageNames = new ArrayList();
        for (NotificationAggregationItem notificationAggregationItem : list) {
            if (!packageNames.contains(notificationAggregationItem.packageName)) {
                packageNames.add(notificationAggregationItem.packageName);
                if (packageNames.size() > 4) {
                    break;
                }
            }
        }
        // If the first icon cannot be loaded, icon1 is left as the layout defines it.
        Bitmap firstIcon = AppUtils.getAppIconBitmap(context, (String) packageNames.get(0));
        if (firstIcon != null) {
            remoteViews.setImageViewBitmap(R.id.icon1, firstIcon);
        }
        Bitmap secondIcon;
        boolean secondShown;
        if (packageNames.size() > 1 && (secondIcon = AppUtils.getAppIconBitmap(context, (String) packageNames.get(1))) != null) {
            remoteViews.setImageViewBitmap(R.id.icon2, secondIcon);
            secondShown = true;
        } else {
            secondShown = false;
        }
        // A slot with no package, or whose icon failed to load, gets a null bitmap so it shows no
        // image.
        if (!secondShown) {
            remoteViews.setImageViewBitmap(R.id.icon2, null);
        }
        Bitmap thirdIcon;
        boolean thirdShown;
        if (packageNames.size() > 2 && (thirdIcon = AppUtils.getAppIconBitmap(context, (String) packageNames.get(2))) != null) {
            remoteViews.setImageViewBitmap(R.id.icon3, thirdIcon);
            thirdShown = true;
        } else {
            thirdShown = false;
        }
        if (!thirdShown) {
            remoteViews.setImageViewBitmap(R.id.icon3, null);
        }
        Bitmap fourthIcon;
        boolean fourthShown;
        if (packageNames.size() > 3 && (fourthIcon = AppUtils.getAppIconBitmap(context, (String) packageNames.get(3))) != null) {
            remoteViews.setImageViewBitmap(R.id.icon4, fourthIcon);
            fourthShown = true;
        } else {
            fourthShown = false;
        }
        if (!fourthShown) {
            remoteViews.setImageViewBitmap(R.id.icon4, null);
        }
        // True only when the loop broke after a fifth distinct package, that is, more apps than
        // icon slots.
        if (packageNames.size() > 4) {
            remoteViews.setImageViewResource(R.id.icon_more, R.drawable.ic_notify_more);
        } else {
            remoteViews.setImageViewBitmap(R.id.icon_more, null);
        }
    }
}
