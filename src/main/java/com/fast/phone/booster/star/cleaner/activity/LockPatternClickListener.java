/*
 * Click listener for LockPatternActivity whose onClick is empty; attaching it makes a view
 * clickable while taps do nothing.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class LockPatternClickListener implements View.OnClickListener {
	final LockPatternActivity activity;

	LockPatternClickListener(LockPatternActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {}
}
