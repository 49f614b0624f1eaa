/*
 * Dismisses the lock overlay when the back or home key reaches the overlay content, and returns
 * false so the event still propagates.
 */
package com.fast.phone.booster.star.cleaner.view;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {

	final LockPatternOverlay owner;

	BackKeyListener(LockPatternOverlay owner) {
		this.owner = owner;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {

			this.owner.dismiss();
		}
		return false;
	}
}
