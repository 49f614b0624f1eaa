package com.fast.phone.booster.star.cleaner.activity;

final class GuideStepThreeRunnable implements Runnable {
	final NotificationCleanerGuideActivity activity;

	GuideStepThreeRunnable(NotificationCleanerGuideActivity activity) {
		this.activity = activity;
	}

	/**
	 * Passes step 3 before msgIcon3.
	 */
	@Override
	public final void run() {
		NotificationCleanerGuideActivity.access$2900(this.activity, 3);
		NotificationCleanerGuideActivity.access$4500(this.activity, this.activity.msgIcon3);
	}
}
