// Stands in for the maker SDK's lock-screen service: it stays running while the lock-screen flag is on.
package com.fw.basemodules.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fw.basemodules.util.SystemUtils;

public class LsService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!SystemUtils.isLockScreenEnabled(this)) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
