/*
 * Plain data holder for one unlock, carried inside AppLockEvent.
 */
package com.fast.phone.booster.star.cleaner.bean;

/**
 * One successful unlock: count is the number of attempts it took.
 */
public class LockRecord {
	public int count;
}
