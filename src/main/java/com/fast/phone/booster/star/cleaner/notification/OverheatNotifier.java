/*
 * Posts the overheat notification and drives the retry loop that leads to it.
 * scheduleOverheatNotification posts an OverheatRetryTask after a delay while retries remain, that
 * task reads the temperature, and OverheatCheckCallback calls showOverheatNotification. Each shown
 * notice stamps one of two per-day time slots in the "CleanAndroid" preferences, which the
 * callback reads before showing.
 */
package com.fast.phone.booster.star.cleaner.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.fast.phone.booster.star.cleaner.activity.CpuCoolerActivity;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fast.phone.booster.star.cleaner.splash.SplashAdController;
import com.fw.basemodules.ad.strategy.AdRetryStrategy;
import com.phone.star.clean.R;

public final class OverheatNotifier {
    public static void scheduleOverheatNotification(Context context, AdRetryStrategy adRetryStrategy, int retriesLeft) {
        if (retriesLeft > 0) {
            // The Handler binds to the calling thread's Looper, so this must be called on a thread
            // that has one, and the task later runs on that thread.
            Handler handler = new Handler();
            Runnable retryTask = new OverheatRetryTask(context, adRetryStrategy, retriesLeft);
            // Check again in five minutes
            handler.postDelayed(retryTask, 300000);
            return;
        }
        // With no retries left the strategy state is reset to 0, ending the chain.
        adRetryStrategy.state = 0;
    }

    static boolean showOverheatNotification(Context context, int type, int temperature) {
        boolean shown = false;
        RemoteViews remoteViews;
        // Only types 11 and 12 build a view; any other type leaves remoteViews null and the method
        // returns false without posting anything.
        switch (type) {
            case 11:
            case 12:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_layout_overheat);
                if (type == 11) {
                    remoteViews.setTextViewText(R.id.title, context.getString(R.string.overheat_notification_title_1));
                    remoteViews.setTextViewText(R.id.msg, context.getString(R.string.overheat_notification_msg_1));
                } else {
                    remoteViews.setTextViewText(R.id.title, context.getString(R.string.overheat_notification_title_2));
                    remoteViews.setTextViewText(R.id.msg, context.getString(R.string.overheat_notification_msg_2));
                }
                // E.g. a temperature of 62 is shown as "62℃".
                remoteViews.setTextViewText(R.id.temperature, new StringBuilder(String.valueOf(temperature)).append("℃").toString());
                remoteViews.setImageViewResource(R.id.icon_big, R.drawable.ic_notify_overheat_1);
                remoteViews.setTextViewText(R.id.button, context.getString(R.string.cool));
                break;
            default:
                remoteViews = null;
                break;
        }
        if (remoteViews != null) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.drawable.ic_notification_small_cooler);
            builder.setAutoCancel(true);
            Intent intent = new Intent(context, CpuCoolerActivity.class);
            intent.putExtra("target", "cooler");
            // The extra records where the tap came from, e.g. "110_11" for type 11; the same
            // string is logged after posting.
            intent.putExtra("from_notification", new StringBuilder("110_").append(type).toString());
            SplashAdController.preloadSplashAd(context, intent);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras on each show.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            builder.setDeleteIntent(NotificationHelper.createDeleteIntent(context, 110));
            Notification notification = builder.build();
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            // The priority field exists only from API 16.
            if (Build.VERSION.SDK_INT >= 16) {
                notification.priority = Notification.PRIORITY_MAX;
            }
            notification.contentView = remoteViews;
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(110, notification);
            EventLogger.logEvent(context, "cooler_notice", new StringBuilder("110_").append(type).toString());
            SharedPreferences sharedPreferences = context.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE);
            String key = null;
            long lastTime1 = sharedPreferences.getLong("last_time_of_showing_overheat_notification_1", 0);
            long lastTime2 = sharedPreferences.getLong("last_time_of_showing_overheat_notification_2", 0);
            // The time goes into the first slot not already set today, else the second; if both
            // are today nothing is written. commit writes synchronously, so the next check reads
            // the new value.
            if (!AppUtils.isSameDay(System.currentTimeMillis(), lastTime1)) {
                key = "last_time_of_showing_overheat_notification_1";
            } else if (!AppUtils.isSameDay(System.currentTimeMillis(), lastTime2)) {
                key = "last_time_of_showing_overheat_notification_2";
            }
            if (key != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putLong(key, System.currentTimeMillis());
                edit.commit();
            }
            shown = true;
        }
        return shown;
    }
}
