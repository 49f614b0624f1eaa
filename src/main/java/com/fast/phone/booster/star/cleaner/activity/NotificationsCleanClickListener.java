/*
 * Starts the notification clean on the first tap. It locks the list against swipes, runs the
 * rotate and particle animations and wipes the notifications held in memory and in the database.
 * It then cancels the aggregate notification and, after 3 seconds, hands off to
 * NotificationsCleanDelayRunnable.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.os.Handler;
import android.view.View;

import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationAggregator;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationDao;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationMonitorService;

final class NotificationsCleanClickListener implements View.OnClickListener {
	final NotificationsCleanActivity activity;

	NotificationsCleanClickListener(NotificationsCleanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// isCleaning is set on the first tap and never reset here, so later taps are ignored.
		if (!this.activity.isCleaning) {
			this.activity.cleanButton.setVisibility(View.GONE);
			this.activity.isCleaning = true;
			// Detaching the touch helper and disabling swipeCallback stop swipe-to-dismiss from
			// changing the list while it is cleared.
			this.activity.touchHelper.attachToRecyclerView(null);
			this.activity.swipeCallback.swipeEnabled = false;
			NotificationsCleanActivity.startRotateAnimation(this.activity);
			NotificationsCleanActivity.startParticlesAnimation(this.activity);
			if (NotificationMonitorService.notificationMap != null) {
				NotificationMonitorService.notificationMap.clear();
			}
			NotificationDao.clearNotifications(this.activity);
			NotificationAggregator.cancelAggregateNotification(this.activity);
			new Handler().postDelayed(new NotificationsCleanDelayRunnable(this), 3000L);
		}
	}
}
