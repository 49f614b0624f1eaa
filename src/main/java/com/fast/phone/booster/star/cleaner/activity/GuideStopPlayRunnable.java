/*
 * Calls refresh on the guide activity's guideOverlay when run, so the call can be posted as a
 * Runnable.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class GuideStopPlayRunnable implements Runnable {
	 final NotificationCleanerGuideActivity activity;

	GuideStopPlayRunnable(NotificationCleanerGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.guideOverlay.refresh();
	}
}
