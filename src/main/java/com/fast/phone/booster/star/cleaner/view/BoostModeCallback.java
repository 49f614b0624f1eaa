/*
 * Implemented by the caller of AccessibilityBoostView and passed to its constructor.
 */
package com.fast.phone.booster.star.cleaner.view;

public interface BoostModeCallback {

	/**
	 * Receives the mode string that ActionClickListener reads from the view.
	 */
	void onModeSelected(String mode);
}
