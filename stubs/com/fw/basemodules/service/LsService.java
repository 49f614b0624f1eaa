// Stands in for the maker SDK's lock-screen service: while the lock-screen flag is on it watches the charger and opens the charging screen (ChargingActivity) when power is connected.
package com.fw.basemodules.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.fw.basemodules.activity.ChargingActivity;
import com.fw.basemodules.util.SystemUtils;

public class LsService extends Service {
	private final BroadcastReceiver charger = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (SystemUtils.isLockScreenEnabled(context)) {
				startActivity(new Intent(context, ChargingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		}
	};
	private boolean watching;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!SystemUtils.isLockScreenEnabled(this)) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		if (!watching) {
			registerReceiver(charger, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
			watching = true;
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (watching) {
			unregisterReceiver(charger);
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
