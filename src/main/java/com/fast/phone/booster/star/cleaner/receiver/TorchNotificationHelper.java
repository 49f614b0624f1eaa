/*
 * Builds and posts the ongoing shortcut notification, drawing the torch button as on or off from
 * the argument. Each call rebuilds the whole view and posts it again under id 1001, replacing the
 * notification already shown. The main area opens MainActivity. The boost, clean and cooler
 * buttons open their activities with target and from_toggle extras. The torch button sends a
 * broadcast that NotificationReceiver handles, and that receiver calls back here with the new
 * state.
 */
package com.fast.phone.booster.star.cleaner.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.widget.RemoteViews;

import com.fast.phone.booster.star.cleaner.activity.BoostActivity;
import com.fast.phone.booster.star.cleaner.activity.CleanActivity;
import com.fast.phone.booster.star.cleaner.activity.CpuCoolerActivity;
import com.fast.phone.booster.star.cleaner.activity.MainActivity;
import com.phone.star.clean.R;

public final class TorchNotificationHelper {
    public static void showTorchNotification(Context context, boolean torchOn) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_notification_layout);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_notification_small).setContent(remoteViews);
        // Ongoing, so the user cannot swipe the notification away.
        builder.setOngoing(true);
        // Notification priority exists only from API 16 on.
        if (Build.VERSION.SDK_INT >= 16) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }
        // Each button uses its own request code, 0 to 4, so each keeps a separate PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes that intent's extras on every repost.
        remoteViews.setOnClickPendingIntent(R.id.main_action, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        Intent boostIntent = new Intent(context, BoostActivity.class);
        boostIntent.putExtra("target", "boost");
        boostIntent.putExtra("from_toggle", "toggle");
        remoteViews.setOnClickPendingIntent(R.id.boost_action, PendingIntent.getActivity(context, 1, boostIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        Intent cleanIntent = new Intent(context, CleanActivity.class);
        cleanIntent.putExtra("target", "clean");
        cleanIntent.putExtra("from_toggle", "toggle");
        remoteViews.setOnClickPendingIntent(R.id.clean_action, PendingIntent.getActivity(context, 2, cleanIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        Intent coolerIntent = new Intent(context, CpuCoolerActivity.class);
        coolerIntent.putExtra("target", "cooler");
        coolerIntent.putExtra("from_toggle", "toggle");
        remoteViews.setOnClickPendingIntent(R.id.cpu_cooler_action, PendingIntent.getActivity(context, 3, coolerIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        Intent torchIntent = new Intent("com.android.notification.shorcut.torch");
        // This value must equal the package name that NotificationReceiver compares against, or
        // the tap is ignored.
        torchIntent.putExtra("pkg", context.getPackageName());
        // Explicit to this app: a manifest receiver gets no implicit broadcast from API 26 on.
        torchIntent.setPackage(context.getPackageName());
        remoteViews.setOnClickPendingIntent(R.id.torch_action, PendingIntent.getBroadcast(context, 4, torchIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        // Only the torch label colour and icon depend on the state; every other view is built the
        // same in both cases.
        if (torchOn) {
            remoteViews.setTextColor(R.id.torch_action_text, ContextCompat.getColor(context, R.color.notify_text_selected_color));
            remoteViews.setImageViewResource(R.id.torch_action_icon, R.drawable.ic_notify_shortcut_torch_on);
        } else {
            remoteViews.setTextColor(R.id.torch_action_text, ContextCompat.getColor(context, R.color.black_333333));
            remoteViews.setImageViewResource(R.id.torch_action_icon, R.drawable.ic_notify_shortcut_torch_off);
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1001, builder.build());
    }
}
