package com.fast.phone.booster.star.cleaner.activity;

final class GuideResetRunnable implements Runnable {
	final NotificationCleanerGuideActivity activity;

	GuideResetRunnable(NotificationCleanerGuideActivity activity) {
		this.activity = activity;
	}

	/**
	 * access$5800 runs before access$6100.
	 */
	@Override
	public final void run() {
		NotificationCleanerGuideActivity.access$5800(this.activity);
		NotificationCleanerGuideActivity.access$6100(this.activity);
	}
}
