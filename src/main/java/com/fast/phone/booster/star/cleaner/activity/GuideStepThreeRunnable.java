/*
 * Moves the guide demo to step three when run: sets the message count to 3, then pops in the third
 * message icon.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class GuideStepThreeRunnable implements Runnable {
	final NotificationCleanerGuideActivity activity;

	GuideStepThreeRunnable(NotificationCleanerGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		NotificationCleanerGuideActivity.showMessageCount(this.activity, 3);
		NotificationCleanerGuideActivity.popInIcon(this.activity, this.activity.msgIcon3);
	}
}
