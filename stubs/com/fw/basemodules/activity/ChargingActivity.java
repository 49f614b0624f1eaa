// Stands in for the maker SDK's charging (smart lock) screen that LsService opens: this device's battery level and charging state from the sticky battery status, kept up to date; a tap or the back key closes it.
package com.fw.basemodules.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fw.basemodules.R;

public class ChargingActivity extends Activity {
	private final BroadcastReceiver battery = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			show(intent);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_charging);
		findViewById(R.id.ls_root).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		show(registerReceiver(battery, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(battery);
		super.onDestroy();
	}

	private void show(Intent status) {
		int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / status.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		((TextView) findViewById(R.id.ls_level)).setText(getString(R.string.ls_level, level));
		((TextView) findViewById(R.id.ls_state)).setText(status.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
				? R.string.ls_charging : R.string.ls_not_charging);
	}
}
