/*
 * Writes a user's toggle of one app's switch to AppsProvider, mirrors it into appsMap and reports
 * when the switch is turned on.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.ContentValues;
import android.content.Context;
import android.widget.CompoundButton;

import com.fast.phone.booster.star.cleaner.model.AppsProvider;
import com.fast.phone.booster.star.cleaner.splash.EventReporter;

final class BlackListCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final BlackListAdapter adapter;
	final String packageName;
	final Context context;

	BlackListCheckChangeListener(BlackListAdapter adapter, String packageName,
			Context context) {
		this.adapter = adapter;
		this.packageName = packageName;
		this.context = context;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		// isPressed filters out the setChecked calls made while binding rows, so only a user's tap
		// writes to the provider.
		if (button.isPressed()) {
			ContentValues values = new ContentValues();
			// Checked means this app's notifications are not intercepted, so the flag is stored
			// inverted: on becomes 0, off becomes 1.
			values.put("APP_IS_INTERCEPT_NOTIFICATION",
					Integer.valueOf(checked ? 0 : 1));
			int updated = this.adapter.activity.getContentResolver().update(
					AppsProvider.contentUri, values,
					"PACKAGE_NAME='" + this.packageName + "'", null);
			// A failed or empty update leaves appsMap as it was.
			if (updated > 0)
				this.adapter.activity.appsMap.put(this.packageName, Boolean
						.valueOf(checked));
			if (checked)
				EventReporter.reportNotificationAggregation(this.context,
						"not_intercept_notification", this.packageName);
		}
	}
}
