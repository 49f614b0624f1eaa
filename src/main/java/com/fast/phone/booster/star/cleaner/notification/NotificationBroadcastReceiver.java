/*
 * Handles two actions. The smart-lock open action starts LockChargeNotifyActivity, clears notice
 * 116 and reports the click. The delete action built by NotificationHelper marks the swiped notice
 * as no longer up.
 */
package com.fast.phone.booster.star.cleaner.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fast.phone.booster.star.cleaner.activity.LockChargeNotifyActivity;
import com.fast.phone.booster.star.cleaner.splash.EventReporter;

/**
 * Taps on the smart-lock notice (116) and swipes on the local notices arrive here.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("open_smart_lock".equals(action)) {
			// The same as a tap on the floating charge window.
			Intent open = new Intent(context, LockChargeNotifyActivity.class);
			open.addCategory(Intent.CATEGORY_DEFAULT);
			// A receiver's context is not an activity, so starting one needs
			// FLAG_ACTIVITY_NEW_TASK.
			open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(open);
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(116);
			EventReporter.reportNotificationClick(context, "smart_lock_notice", "116");
		} else if (NotificationHelper.ACTION_DELETE.equals(action)) {
			// A missing id extra reads as 0, so the flag for id 0 is cleared.
			NotificationHelper.setEnabled(context, intent.getIntExtra(NotificationHelper.EXTRA_ID, 0), false);
		}
	}
}
