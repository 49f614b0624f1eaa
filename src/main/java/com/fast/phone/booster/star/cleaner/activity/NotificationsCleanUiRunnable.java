/*
 * Last step of the delayed clean chain, reaching the activity through its parent runnable and
 * click listener to request an ad and start the slide-out animation.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;

final class NotificationsCleanUiRunnable implements Runnable {
	final NotificationsCleanDelayRunnable parent;

	NotificationsCleanUiRunnable(NotificationsCleanDelayRunnable parent) {
		this.parent = parent;
	}

	/**
	 * Requests the result page ad (17), then slides the rows out.
	 */
	@Override
	public final void run() {
		AppUtils.requestAd(this.parent.listener.activity, 17);
		NotificationsCleanActivity.startSlideOutAnimation(this.parent.listener.activity);
	}
}
