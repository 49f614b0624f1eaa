/*
 * Runs the blacklist search when Enter is pressed, filtering with the typed text and then hiding
 * the soft keyboard.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.KeyEvent;
import android.view.View;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;

final class BlackListEnterKeyListener implements View.OnKeyListener {
	final NotificationCleanerBlackListActivity activity;

	BlackListEnterKeyListener(NotificationCleanerBlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		boolean handled = false;
		// Enter key pressed down
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
			if (this.activity.searchEdit != null) {
				String query = this.activity.searchEdit.getText().toString();
				NotificationCleanerBlackListActivity.filterApps(this.activity, query);
				AppUtils.hideKeyboard(this.activity);
			}
			// Only an Enter key-down is consumed, which stops its default handling; the key-up and
			// every other key return false and pass through.
			handled = true;
		}
		return handled;
	}
}
