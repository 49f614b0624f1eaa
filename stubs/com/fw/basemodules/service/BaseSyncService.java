// Stands in for the maker SDK's sync service: sends the client's details (version, device, referrer) to the backend's init path.
package com.fw.basemodules.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.fw.basemodules.BaseModules;
import com.fw.basemodules.network.ApiClient;
import com.fw.basemodules.referrer.ReferrerStore;
import com.fw.basemodules.utils.DeviceUtils;

public class BaseSyncService extends Service {
	@Override
	public int onStartCommand(Intent intent, final int flags, final int startId) {
		new Thread() {
			@Override
			public void run() {
				startSync(BaseSyncService.this);
				stopSelf(startId);
			}
		}.start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static boolean startSync(Context context) {
		String referrer = ReferrerStore.getReferrer(context);
		e.a.c.a.Response response = ApiClient.with(context).path(BaseModules.getInstance(context).config.initPath)
				.param("versionCode", String.valueOf(DeviceUtils.getVersionCode(context)))
				.param("deviceId", DeviceUtils.getDeviceId(context))
				.param("referrer", referrer == null ? "" : referrer).execute();
		return response != null && response.body() != null;
	}
}
