/*
 * On each app list change, starts a fresh AppsManagerLoadTask for the activity and replaces the
 * previous reference in activity.loadTask.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.model.AppListListener;

final class ScanStartCallback implements AppListListener {
	final AppsManagerActivity activity;

	ScanStartCallback(AppsManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAppListChanged() {
		activity.loadTask = new AppsManagerLoadTask(activity);
		activity.loadTask.execute();
	}
}
