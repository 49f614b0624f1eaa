/*
 * Calls update on the guide activity's guideOverlay when run, so the call can be posted as a
 * Runnable.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class GuideStartPlayRunnable implements Runnable {
	final NotificationCleanerGuideActivity activity;

	GuideStartPlayRunnable(NotificationCleanerGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.guideOverlay.update();
	}
}
