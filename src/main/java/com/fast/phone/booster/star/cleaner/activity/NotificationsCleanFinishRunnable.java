/*
 * Runnable wrapper that lets NotificationsCleanActivity.loadNativeAd be posted or scheduled
 * instead of called directly.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class NotificationsCleanFinishRunnable implements Runnable {
	final NotificationsCleanActivity activity;

	NotificationsCleanFinishRunnable(NotificationsCleanActivity activity) {
		this.activity = activity;
	}

	/**
	 * Forwards to loadNativeAd.
	 */
	@Override
	public final void run() {
		NotificationsCleanActivity.loadNativeAd(this.activity);
	}
}
