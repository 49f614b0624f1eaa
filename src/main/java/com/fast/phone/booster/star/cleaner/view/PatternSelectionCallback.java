package com.fast.phone.booster.star.cleaner.view;

public interface PatternSelectionCallback {

	/**
	 * Receives the mode string that ActionClickListener reads from the view.
	 */
	void onPatternSelected(String pattern);
}
