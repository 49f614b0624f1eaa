/*
 * Records the item picked in a choice dialog in one-element arrays, so the code that built the
 * dialog can read the chosen title and value after the click.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.DialogInterface;

final class AppLockChoiceClickListener implements DialogInterface.OnClickListener {
	final AppLockSettingsActivity activity;
	final String[] selectedTitle;
	final String[] titles;
	final long[] selectedValue;
	final long[] values;

	AppLockChoiceClickListener(AppLockSettingsActivity activity, String[] selectedTitle,
			String[] titles, long[] selectedValue, long[] values) {
		this.activity = activity;
		this.selectedTitle = selectedTitle;
		this.titles = titles;
		this.selectedValue = selectedValue;
		this.values = values;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// selectedTitle and selectedValue act as single-slot out-parameters; which indexes titles
		// and values in parallel, so both need the same order.
		this.selectedTitle[0] = this.titles[which];
		this.selectedValue[0] = this.values[which];
	}
}
