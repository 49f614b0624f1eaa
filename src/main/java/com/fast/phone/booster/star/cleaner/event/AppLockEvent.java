/*
 * Event that pairs the unlock record with the package name of the app that was unlocked; both
 * fields are fixed at construction.
 */
package com.fast.phone.booster.star.cleaner.event;

import com.fast.phone.booster.star.cleaner.bean.LockRecord;

/**
 * Posted after a locked app was unlocked.
 */
public class AppLockEvent {
	public final LockRecord record;
	public final String packageName;

	public AppLockEvent(LockRecord record, String packageName) {
		this.record = record;
		this.packageName = packageName;
	}
}
