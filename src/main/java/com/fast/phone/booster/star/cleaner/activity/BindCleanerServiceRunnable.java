/*
 * Binds MainActivity to CleanerService through the activity's serviceConnection when run.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Context;
import android.content.Intent;

import com.fast.phone.booster.star.cleaner.service.CleanerService;

final class BindCleanerServiceRunnable implements Runnable {
	final MainActivity activity;

	BindCleanerServiceRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(this.activity, CleanerService.class);
		// BIND_AUTO_CREATE creates the service if needed, so no separate start call is required.
		this.activity.bindService(intent,
				this.activity.serviceConnection, Context.BIND_AUTO_CREATE);
	}
}
