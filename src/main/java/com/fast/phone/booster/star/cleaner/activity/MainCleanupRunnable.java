/*
 * When run, asks DialogHelper to show the rating prompt if needed, skipping it once MainActivity
 * is finishing so no dialog opens on a closing window.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.splash.DialogHelper;

final class MainCleanupRunnable implements Runnable {
	final MainActivity activity;

	MainCleanupRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (!this.activity.isFinishing())
			DialogHelper.newInstance(this.activity).showRatingIfNeeded();
	}
}
