package com.fast.phone.booster.star.cleaner.activity;

final class GuideStepTwoRunnable implements Runnable {
	final NotificationCleanerGuideActivity activity;

	GuideStepTwoRunnable(NotificationCleanerGuideActivity activity) {
		this.activity = activity;
	}

	/**
	 * Passes step 2 before msgIcon2. GuideFirstAnimationListener uses the opposite order.
	 */
	@Override
	public final void run() {
		NotificationCleanerGuideActivity.access$2900(this.activity, 2);
		NotificationCleanerGuideActivity.access$4500(this.activity, this.activity.msgIcon2);
	}
}
