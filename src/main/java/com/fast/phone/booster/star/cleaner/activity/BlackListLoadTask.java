/*
 * Loads the app list for the blacklist screen in three stages. onPreExecute shows the search box
 * and progress layout and hides the list. doInBackground queries all apps and fills appsMap from
 * each row's intercept flag. onPostExecute hands the cursor to the adapter and swaps the progress
 * layout for the list.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.database.Cursor;
import android.view.View;

import com.fw.basemodules.util.BackgroundTask;

final class BlackListLoadTask extends BackgroundTask {
	final NotificationCleanerBlackListActivity activity;

	BlackListLoadTask(NotificationCleanerBlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Cursor cursor = (Cursor) result;
		// The adapter is created on the first load and reused afterwards; changeCursor swaps in
		// the new cursor and closes the old one.
		if (this.activity.cursorAdapter == null) {
			this.activity.cursorAdapter = new BlackListAdapter(this.activity,
					this.activity, cursor);
		} else {
			this.activity.cursorAdapter.changeCursor(cursor);
		}
		this.activity.appListView.setAdapter(this.activity.cursorAdapter);
		this.activity.cursorAdapter.notifyDataSetChanged();
		this.activity.progressLayout.setVisibility(View.GONE);
		this.activity.appListView.setVisibility(View.VISIBLE);
	}

	@Override
	protected final Object doInBackground() {
		Cursor cursor = NotificationCleanerBlackListActivity
				.queryApps(this.activity, "");
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				String packageName = cursor.getString(cursor
						.getColumnIndexOrThrow("PACKAGE_NAME"));
				int intercept = cursor.getInt(cursor
						.getColumnIndexOrThrow("APP_IS_INTERCEPT_NOTIFICATION"));
				// An intercept value of 1 maps to false, meaning switch off; any other value maps
				// to true.
				this.activity.appsMap
						.put(packageName, intercept == 1 ? Boolean.valueOf(false) : Boolean
								.valueOf(true));
				cursor.moveToNext();
			}
		}
		return cursor;
	}

	@Override
	protected final void onPreExecute() {
		this.activity.searchBoxLayout.setVisibility(View.VISIBLE);
		this.activity.appListView.setVisibility(View.GONE);
		this.activity.progressLayout.setVisibility(View.VISIBLE);
		this.activity.switchLayout.setVisibility(View.VISIBLE);
		this.activity.searchEdit.setText("");
	}
}
