package com.fast.phone.booster.star.cleaner.activity;

final class GuideStartRunnable implements Runnable {
	final NotificationCleanerGuideActivity activity;

	GuideStartRunnable(NotificationCleanerGuideActivity activity) {
		this.activity = activity;
	}

	/**
	 * Forwards to access$2800 on the owning guide activity.
	 */
	@Override
	public final void run() {
		NotificationCleanerGuideActivity.access$2800(this.activity);
	}
}
