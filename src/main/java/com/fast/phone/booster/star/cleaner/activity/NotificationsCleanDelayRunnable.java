/*
 * Runs after the clean delay and forwards to NotificationsCleanUiRunnable through runOnUiThread,
 * so that work runs on the main thread.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class NotificationsCleanDelayRunnable implements Runnable {
	final NotificationsCleanClickListener listener;

	NotificationsCleanDelayRunnable(NotificationsCleanClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.listener.activity.runOnUiThread(new NotificationsCleanUiRunnable(this));
	}
}
