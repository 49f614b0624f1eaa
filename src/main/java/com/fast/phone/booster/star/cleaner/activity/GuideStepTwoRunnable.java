/*
 * Moves the guide demo to step two when run: sets the message count to 2, then pops in the second
 * message icon.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class GuideStepTwoRunnable implements Runnable {
	final NotificationCleanerGuideActivity activity;

	GuideStepTwoRunnable(NotificationCleanerGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		NotificationCleanerGuideActivity.showMessageCount(this.activity, 2);
		NotificationCleanerGuideActivity.popInIcon(this.activity, this.activity.msgIcon2);
	}
}
