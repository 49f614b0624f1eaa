/*
 * Keeps the blacklist search live: each text change refilters the app list, and the delete button
 * shows only while the box holds text.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class BlackListSearchWatcher implements TextWatcher {
	final NotificationCleanerBlackListActivity activity;

	BlackListSearchWatcher(NotificationCleanerBlackListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Reads the full text from searchEdit, so every edit reruns filterApps with the current
	 * query.
	 */
	@Override
	public final void afterTextChanged(Editable editable) {
		NotificationCleanerBlackListActivity.filterApps(this.activity,
				this.activity.searchEdit.getText().toString());
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		// An empty box makes the delete button INVISIBLE rather than GONE, so it keeps its space
		// and the layout does not shift.
		if (text.length() > 0) {
			this.activity.searchDeleteButton.setVisibility(View.VISIBLE);
		} else {
			this.activity.searchDeleteButton.setVisibility(View.INVISIBLE);
		}
	}
}
