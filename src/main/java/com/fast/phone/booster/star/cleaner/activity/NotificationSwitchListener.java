/*
 * Applies the quiet-mode switch on the blacklist screen. It saves the setting and shows or hides
 * the content layout and status text to match. When the switch is turned off, it also cancels the
 * aggregate notification and clears stored notifications.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationAggregator;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationDao;
import com.fast.phone.booster.star.cleaner.notification.aggregation.NotificationUtils;
import com.phone.star.clean.R;

final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final NotificationCleanerBlackListActivity activity;

	NotificationSwitchListener(NotificationCleanerBlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean onOff) {
		NotificationUtils.setQuietModeEnabled(this.activity, onOff);
		this.activity.contentLayout.setVisibility(onOff ? View.VISIBLE : View.GONE);
		this.activity.switchStatusText.setText(onOff ? R.string.notification_switch_status_on
				: R.string.notification_switch_status_off);
		// Only the off path cleans up; turning the switch on brings back no earlier notifications.
		if (!onOff) {
			NotificationAggregator.cancelAggregateNotification(this.activity);
			NotificationDao.clearNotifications(this.activity);
		}
	}
}
