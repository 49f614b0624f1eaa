/*
 * Retry step for a notice: when run, it reports the notice as shown if NotificationLockUtil finds
 * a notification ready, and otherwise asks the application to schedule another attempt with one
 * fewer retry.
 */
package com.fast.phone.booster.star.cleaner.application;

import android.content.Context;

import com.fast.phone.booster.star.cleaner.notification.NotificationLockUtil;
import com.fw.basemodules.ad.strategy.AdRetryStrategy;

final class DelayedNoticeRetry implements Runnable {
   final CleanApplication application;
   final Context context;
   final AdRetryStrategy callback;
   /**
    * Attempts left; a rescheduling passes this value minus one.
    */
   final int retries;

   DelayedNoticeRetry(CleanApplication application, Context context, AdRetryStrategy callback, int retries) {
      this.application = application;
      this.context = context;
      this.callback = callback;
      this.retries = retries;
   }

   public final void run() {
      if(NotificationLockUtil.isNotificationReady(this.context)) {
         this.callback.onNoticeShown();
      } else {
         this.application.scheduleAdRequest(this.context, this.callback, this.retries - 1);
      }

   }
}
