/*
 * Hides the soft keyboard on any touch of the view it is attached to.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.MotionEvent;
import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;

final class BlackListTouchListener implements View.OnTouchListener {
	final NotificationCleanerBlackListActivity activity;

	BlackListTouchListener(NotificationCleanerBlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		AppUtils.hideKeyboard(this.activity);
		// Returning false leaves the touch unconsumed, so scrolling and clicks still reach the
		// view.
		return false;
	}
}
