/*
 * Forwards a click to the boost view's callback, passing whatever mode the view holds at the
 * moment of the click.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

	final AccessibilityBoostView boostView;

	ActionClickListener(final AccessibilityBoostView boostView) {
		this.boostView = boostView;
	}

	@Override
	public final void onClick(final View v) {
		boostView.callback.onModeSelected(boostView.mode);
	}
}
