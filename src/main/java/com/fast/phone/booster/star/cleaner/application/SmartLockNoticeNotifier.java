/*
 * Prompts the user to turn on the smart lock screen while it is off. It posts notification 116,
 * whose tap broadcasts "open_smart_lock" to NotificationBroadcastReceiver, and reports the show.
 * It then pops a floating charge window once and marks the strategy's notice as shown. When the
 * lock screen is already on, it only resets the strategy's retry count to 0. The floating window
 * is built on CleanApplication.appContext, and its fields are driven directly from here.
 */
package com.fast.phone.booster.star.cleaner.application;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.fast.phone.booster.star.cleaner.notification.NotificationBroadcastReceiver;
import com.fast.phone.booster.star.cleaner.notification.NotificationHelper;
import com.fast.phone.booster.star.cleaner.notification.lockcharge.LockChargeWindow;
import com.fast.phone.booster.star.cleaner.splash.EventReporter;
import com.fast.phone.booster.star.cleaner.splash.EventTracker;
import com.fw.basemodules.SmartLockNoticeCallback;
import com.fw.basemodules.ad.strategy.AdRetryStrategy;
import com.fw.basemodules.util.SystemUtils;
import com.phone.star.clean.R;

final class SmartLockNoticeNotifier implements SmartLockNoticeCallback {
   /**
    * Used both as the Context and, through getApplicationContext, for the lock-screen check.
    */
   final CleanApplication application;

   SmartLockNoticeNotifier(CleanApplication application) {
      this.application = application;
   }

   @Override
   public final void onStrategy(AdRetryStrategy adRetryStrategy) {
      // Only prompts while the feature is not enabled. When it is enabled, retryCount is reset to
      // 0 and onNoticeShown() is not called.
      if(!SystemUtils.isLockScreenEnabled(this.application.getApplicationContext())) {
         Context ctx = this.application;
         NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
         builder.setSmallIcon(R.drawable.ic_notification_small);
         builder.setAutoCancel(true);
         // The custom layout's title, message and two icons all come from resources; unlike a view
         // set after build(), it is passed through the builder.
         RemoteViews contentView = new RemoteViews(ctx.getPackageName(), R.layout.notify_layout_smart_lock);
         contentView.setTextViewText(R.id.title, ctx.getString(R.string.smart_lock_notify_title));
         contentView.setTextViewText(R.id.msg, ctx.getString(R.string.smart_lock_notify_msg));
         contentView.setImageViewResource(R.id.icon_big, R.drawable.ic_notify_smart_lock);
         contentView.setImageViewResource(R.id.icon_right, R.drawable.ic_notify_smart_lock_right);
         builder.setContent(contentView);
         Intent intent = new Intent(ctx, NotificationBroadcastReceiver.class);
         intent.setAction("open_smart_lock");
         // A broadcast rather than an activity, so the tap goes to NotificationBroadcastReceiver
         // with the action "open_smart_lock"; request code 0 with FLAG_UPDATE_CURRENT reuses the
         // same PendingIntent.
         PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
         builder.setContentIntent(pendingIntent);
         builder.setDeleteIntent(NotificationHelper.createDeleteIntent(ctx, 116));
         Notification notification = builder.build();
         notification.flags |= Notification.FLAG_SHOW_LIGHTS;
         // PRIORITY_MAX only exists from API 16.
         if(Build.VERSION.SDK_INT >= 16) {
            notification.priority = Notification.PRIORITY_MAX;
         }

         NotificationManager manager = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
         // A fixed id of 116 replaces any smart-lock notice still showing rather than adding a
         // second one.
         manager.notify(116, notification);
         EventReporter.reportNotificationShow(ctx, "smart_lock_notice", "116");
         EventTracker tracker = EventTracker.getInstance(ctx);
         // The same lockscreen_guide event is sent again below when the floating window appears,
         // so one prompt can log it twice.
         tracker.sendEvent("lockscreen_guide", "notification", "show");
         // A new window object is made on each call, so the showing check below only sees this
         // instance.
         LockChargeWindow window = new LockChargeWindow(CleanApplication.appContext);
         // Show the floating charge window once; its handler dismisses it after the delay.
         try {
            // The showing flag keeps the view from being added twice, which WindowManager rejects
            // with an exception.
            if(!window.showing) {
               window.windowManager.addView(window.view, window.params);
               window.showing = true;
               window.handler.removeMessages(0);
               // removeMessages first, so an earlier pending dismiss cannot cut this one short.
               // The delay is 5000 ms when displayMode is 3, otherwise 10000 ms.
               window.handler.sendEmptyMessageDelayed(0, window.displayMode == 3 ? 5000L : 10000L);
               // Reported against the window's own context, under "floating_notice" and "charge".
               EventReporter.reportNotificationShow(window.context, "floating_notice", "charge");
               EventTracker.getInstance(window.context).sendEvent("lockscreen_guide", "notification", "show");
            }
         } catch (Exception e) {
         }
         // This runs after the try, so a failed window add still counts the notice as shown.
         adRetryStrategy.onNoticeShown();
      } else {
         adRetryStrategy.retryCount = 0;
      }

   }
}
