/*
 * FloatingHintWindow's constructor sets this on the close button; hide() does nothing while the
 * window is not shown.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.view.View;

/**
 * The hint window's close button: hides the window.
 */
final class CloseHintClickListener implements View.OnClickListener {

	final FloatingHintWindow hintWindow;

	CloseHintClickListener(FloatingHintWindow hintWindow) {
		this.hintWindow = hintWindow;
	}

	@Override
	public final void onClick(View v) {
		hintWindow.hide();
	}
}
