/*
 * Handles a click in the relock-delay dialog: it shows a title in textView, saves a delay under
 * app_lock_delay_time, announces the change on EventBus and keeps it on activity.relockDelay.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.fast.phone.booster.star.cleaner.event.LockSettingsChangedEvent;

import de.greenrobot.event.EventBus;

final class AppLockDelayClickListener implements DialogInterface.OnClickListener {
	final AppLockSettingsActivity activity;
	final TextView textView;
	final String[] titles;
	final long[] delays;

	AppLockDelayClickListener(
			AppLockSettingsActivity activity, TextView textView, String[] titles, long[] delays) {
		this.activity = activity;
		this.textView = textView;
		this.titles = titles;
		this.delays = delays;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The label and the saved delay are read at the same index, so the shown text stays paired
		// with the stored value.
		this.textView.setText(this.titles[0]);
		if (this.activity != null) {
			// commit() writes synchronously, so the new value is on disk before the
			// LockSettingsChangedEvent is posted to EventBus.getDefault().
			PreferenceManager.getDefaultSharedPreferences(this.activity).edit()
					.putLong("app_lock_delay_time", this.delays[0]).commit();
			EventBus.getDefault().post(new LockSettingsChangedEvent());
		}
		// Keeps the activity's in-memory delay in step with the value just saved.
		this.activity.relockDelay = this.delays[0];
	}
}
