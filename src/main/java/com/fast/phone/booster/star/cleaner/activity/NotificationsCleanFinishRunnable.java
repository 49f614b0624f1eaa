package com.fast.phone.booster.star.cleaner.activity;

final class NotificationsCleanFinishRunnable implements Runnable {
	final NotificationsCleanActivity activity;

	NotificationsCleanFinishRunnable(NotificationsCleanActivity activity) {
		this.activity = activity;
	}

	/**
	 * Forwards to access$7400.
	 */
	@Override
	public final void run() {
		NotificationsCleanActivity.access$7400(this.activity);
	}
}
