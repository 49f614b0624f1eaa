/*
 * Ad callback for the home page. Closing the ad logs a homepage/egg event, the busy check reports
 * whether homeFragment is scanning, and a refresh starts a new scan.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.splash.EventLogger;
import com.fw.basemodules.utils.AdListener;

/**
 * Links the home-page ad callback to the activity's homeFragment.
 */
final class MainEggCallback implements AdListener {
	final MainActivity activity;

	MainEggCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdClosed() {
		EventLogger.logEvent(this.activity, "homepage", "egg");
	}

	@Override
	public final boolean isBusy() {
		return this.activity.homeFragment.isScanning();
	}

	@Override
	public final void onRefresh() {
		this.activity.homeFragment.startScan(false, 0L);
	}
}
