package com.fast.phone.booster.star.cleaner.activity;

final class GuideStartRunnable implements Runnable {
	final NotificationCleanerGuideActivity activity;

	GuideStartRunnable(NotificationCleanerGuideActivity activity) {
		this.activity = activity;
	}

	/**
	 * Forwards to startDemo on the owning guide activity.
	 */
	@Override
	public final void run() {
		NotificationCleanerGuideActivity.startDemo(this.activity);
	}
}
