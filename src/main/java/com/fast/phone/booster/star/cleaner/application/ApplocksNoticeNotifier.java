/*
 * Shows a notification inviting the user to set up the app locker, at most three times in all,
 * whenever the callback is handed an AppsLockerStrategy. A shown count and a last-shown time are
 * kept in the "CleanAndroid" shared preferences. The prompt is skipped once the locker is marked
 * initialized and usage access is granted. A tap opens AppsStatusManagerActivity with extras for
 * the locker page, and a dismissal fires the delete intent NotificationHelper builds for id 115.
 */
package com.fast.phone.booster.star.cleaner.application;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.fast.phone.booster.star.cleaner.activity.AppsStatusManagerActivity;
import com.fast.phone.booster.star.cleaner.notification.AppsLockerNotifications;
import com.fast.phone.booster.star.cleaner.notification.NotificationHelper;
import com.fast.phone.booster.star.cleaner.splash.EventReporter;
import com.fast.phone.booster.star.cleaner.splash.UsageAccessHelper;
import com.fw.basemodules.AppsLockerNoticeCallback;
import com.fw.basemodules.ad.strategy.AdRetryStrategy;
import com.fw.basemodules.notice.strategy.applock.AppsLockerStrategy;
import com.phone.star.clean.R;

final class ApplocksNoticeNotifier implements AppsLockerNoticeCallback {
   /**
    * The application doubles as the Context for preferences, resources and system services.
    */
   final CleanApplication application;

   ApplocksNoticeNotifier(CleanApplication application) {
      this.application = application;
   }

   @Override
   public final void onStrategy(AdRetryStrategy adRetryStrategy) {
      // Any strategy that is not an AppsLockerStrategy is ignored, so nothing is shown or counted.
      if(adRetryStrategy instanceof AppsLockerStrategy) {
         Context ctx = this.application;
         SharedPreferences prefs = ctx.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE);
         boolean alreadySetUp = false;
         boolean initialized = prefs.getBoolean("apps_locker_initialized", false);
         // Both must hold: initialized without usage access still counts as not set up, so the
         // prompt can appear again.
         if(initialized && UsageAccessHelper.hasUsageAccess(ctx)) {
            alreadySetUp = true;
         }

         if(!alreadySetUp) {
            int count = prefs.getInt("total_showed_apps_locker_count", 0);
            // The count only rises after notify, so counts 0, 1 and 2 show the notice and 3 stops
            // it; nothing here lowers it again.
            if(count < 3) {
               // true builds the view used as the standard content and false the one used as the
               // expanded content, which may be null and is then not attached.
               RemoteViews contentView = AppsLockerNotifications.buildViews(ctx, true);
               RemoteViews bigContentView = AppsLockerNotifications.buildViews(ctx, false);
               NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
               builder.setSmallIcon(R.drawable.ic_notification_small);
               builder.setAutoCancel(true);
               Intent intent = new Intent(ctx, AppsStatusManagerActivity.class);
               // The extras name the page and the source for the activity; "115" is the same id
               // used for notify and for the report below.
               intent.putExtra("PAGE_TARGET", 2);
               intent.putExtra("target", "apps_locker");
               intent.putExtra("from_notification", "115");
               // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
               // extras on each show.
               PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
               builder.setContentIntent(pendingIntent);
               builder.setDeleteIntent(NotificationHelper.createDeleteIntent(ctx, 115));
               Notification notification = builder.build();
               notification.flags |= Notification.FLAG_SHOW_LIGHTS;
               // priority and bigContentView only exist from API 16, hence the version checks.
               if(Build.VERSION.SDK_INT >= 16) {
                  notification.priority = Notification.PRIORITY_MAX;
               }

               // The custom views are set on the built Notification after build(), replacing what
               // the builder produced.
               notification.contentView = contentView;
               if(Build.VERSION.SDK_INT >= 16 && bigContentView != null) {
                  notification.bigContentView = bigContentView;
               }

               NotificationManager manager = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
               // A fixed id of 115 means a new notice replaces one still showing instead of
               // stacking.
               manager.notify(115, notification);
               EventReporter.reportNotificationShow(ctx, "app_locker_notice", "115");
               // Both commits are synchronous, and each goes through its own editor on the same
               // "CleanAndroid" file.
               SharedPreferences.Editor prefsEditor = ctx.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).edit();
               prefsEditor.putLong("last_time_of_showing_apps_locker_notification", System.currentTimeMillis());
               prefsEditor.commit();
               SharedPreferences.Editor prefsEditor2 = prefs.edit();
               prefsEditor2.putInt("total_showed_apps_locker_count", count + 1);
               prefsEditor2.commit();
            }
         }
      }

   }
}
