package com.fast.phone.booster.star.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fast.phone.booster.star.cleaner.service.CleanerService;

import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The host's part that Robolectric leaves open: the device's memory figures (from this
 * machine's /proc/meminfo) and the binders of the services that the app binds.
 */
public final class Host {

	public static void prepare(Application app) throws Exception {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
			long bytes = line.matches("\\w+:\\s+\\d+ kB") ? Long.parseLong(line.replaceAll("\\D", "")) * 1024 : 0;
			if (line.startsWith("MemTotal:")) {
				info.totalMem = bytes;
			} else if (line.startsWith("MemAvailable:")) {
				info.availMem = bytes;
			}
		}
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
		bind(app, CleanerService.class);
	}

	private static void bind(Application app, Class<? extends Service> type) {
		Intent intent = new Intent(app, type);
		Service service = Robolectric.buildService(type, intent).create().get();
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
				service.onBind(intent));
	}
}
