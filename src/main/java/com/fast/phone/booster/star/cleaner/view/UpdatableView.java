/*
 * One-method contract through which a posted runnable refreshes its target.
 */
package com.fast.phone.booster.star.cleaner.view;

/**
 * Something a posted DelegateRunnable brings up to date.
 */
public interface UpdatableView {
	void update();
}
