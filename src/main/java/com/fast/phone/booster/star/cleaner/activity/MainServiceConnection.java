/*
 * Receives the bound CleanerService for MainActivity and stores it in activity.cleanerService. It
 * starts a scan right away when the last scan has expired and clears the field when the service
 * disconnects.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fast.phone.booster.star.cleaner.service.CleanerBinder;
import com.fast.phone.booster.star.cleaner.splash.AppUtils;

final class MainServiceConnection implements ServiceConnection {
	final MainActivity activity;

	MainServiceConnection(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder) {
		// The cast assumes the binder is the CleanerBinder that CleanerService returns in this
		// process.
		this.activity.cleanerService = ((CleanerBinder) binder).service;
		if (AppUtils.isScanExpired(this.activity))
			this.activity.cleanerService.startScan();
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		this.activity.cleanerService = null;
	}
}
