/*
 * Runs the app-list sync once for each start request: onHandleIntent builds an AppListSyncTask
 * around the AppListManager singleton and runs it on the IntentService worker thread.
 */
package com.fast.phone.booster.star.cleaner.service;

import android.app.IntentService;
import android.content.Intent;

import com.fast.phone.booster.star.cleaner.model.AppListManager;
import com.fast.phone.booster.star.cleaner.model.AppListSyncTask;

/**
 * Started on every app start: builds the apps table on first run, later only refreshes the
 * notification white list, off the main thread.
 */
public class SyncService extends IntentService {

	public SyncService() {
		super("SyncService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		new AppListSyncTask(AppListManager.getInstance(this)).run();
	}
}
