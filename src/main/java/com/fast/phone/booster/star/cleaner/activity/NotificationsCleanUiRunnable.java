package com.fast.phone.booster.star.cleaner.activity;

final class NotificationsCleanUiRunnable implements Runnable {
	final NotificationsCleanDelayRunnable parent;

	NotificationsCleanUiRunnable(NotificationsCleanDelayRunnable parent) {
		this.parent = parent;
	}

	/**
	 * dispatch(17, pageData) runs before access$7000.
	 */
	@Override
	public final void run() {
		this.parent.listener.activity.pageOpsHandler.dispatch(17,
				this.parent.listener.activity.pageData);
		NotificationsCleanActivity.access$7000(this.parent.listener.activity);
	}
}
