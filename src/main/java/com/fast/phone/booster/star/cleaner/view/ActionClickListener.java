package com.fast.phone.booster.star.cleaner.view;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

	final AccessibilityBoostView holder;

	ActionClickListener(final AccessibilityBoostView holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(final View v) {
		// Passes the mode as it is at click time, after any toggles.
		holder.callback.onModeSelected(holder.mode);
	}
}
