/*
 * Handles the clear button of the blacklist search: empties searchEdit and calls filterApps on the
 * activity with an empty query.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;

final class BlackListClearClickListener implements View.OnClickListener {
	final NotificationCleanerBlackListActivity activity;

	BlackListClearClickListener(NotificationCleanerBlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.searchEdit.setText("");
		NotificationCleanerBlackListActivity.filterApps(this.activity, "");
	}
}
