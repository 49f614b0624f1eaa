/*
 * Each read starts one new thread that tries the thermal zones and then the sticky battery
 * broadcast, and posts the result to the main looper for the listener. The static temperature
 * changes on that thread before the post, and only for positive readings, so a failed read keeps
 * the last value.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Reads the CPU temperature off the main thread from the thermal zones, falling back to the
 * battery temperature, and keeps the last reading in temperature (0 = none yet).
 */
public final class CpuTempReader {
	public static int temperature;

	public static void read(Context context, final TemperatureListener listener) {
		final Context appContext = context.getApplicationContext();
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				final int celsius = readCelsius(appContext);
				if (celsius > 0) {
					temperature = celsius;
				}
				handler.post(new Runnable() {
					public void run() {
						listener.onTemperatureChanged(celsius > 0 ? new CoolerStatus(celsius) : null);
					}
				});
			}
		}).start();
	}

	static int readCelsius(Context context) {
		File[] zones = new File("/sys/class/thermal").listFiles();
		if (zones != null) {
			for (File zone : zones) {
				String type = DeviceUtils.readSysFile(zone + "/type");
				if (zone.getName().startsWith("thermal_zone") && type != null
						&& (type.toLowerCase().contains("cpu") || type.toLowerCase().contains("tsens"))) {
					try {
						long value = Long.parseLong(DeviceUtils.readSysFile(zone + "/temp"));
						// Most kernels report milli-degrees.
						int celsius = (int) (value > 1000 ? value / 1000 : value);
						if (celsius > 0) {
							return celsius;
						}
					} catch (Exception e) {
					}
				}
			}
		}
		Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// A null receiver returns the sticky broadcast. Its temperature extra is in tenths of a
		// degree, so 312 gives 31, and no broadcast gives 0.
		return battery == null ? 0 : battery.getIntExtra("temperature", 0) / 10;
	}
}
