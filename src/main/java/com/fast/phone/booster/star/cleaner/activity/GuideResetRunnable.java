/*
 * Restarts the guide demo when run: it resets the demo views and then calls startDemoLater on the
 * same activity.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class GuideResetRunnable implements Runnable {
	final NotificationCleanerGuideActivity activity;

	GuideResetRunnable(NotificationCleanerGuideActivity activity) {
		this.activity = activity;
	}

	/**
	 * resetDemo runs before startDemoLater.
	 */
	@Override
	public final void run() {
		NotificationCleanerGuideActivity.resetDemo(this.activity);
		NotificationCleanerGuideActivity.startDemoLater(this.activity);
	}
}
