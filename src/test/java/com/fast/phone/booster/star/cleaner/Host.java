package com.fast.phone.booster.star.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;

import com.fast.phone.booster.star.cleaner.model.AppListManager;
import com.fast.phone.booster.star.cleaner.service.CleanerService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The host's part that Robolectric leaves open: the device's memory figures (from this
 * machine's /proc/meminfo), its storage figures (this machine's root disk), its sticky battery status (a machine without a battery reads as
 * full and on mains) and the binders of the services that the app binds.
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
		File disk = new File("/");
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (int) (disk.getTotalSpace() / 4096),
				(int) (disk.getFreeSpace() / 4096), (int) (disk.getUsableSpace() / 4096));
		File[] batteries = new File("/sys/class/power_supply").listFiles((dir, name) -> name.startsWith("BAT"));
		boolean battery = batteries != null && batteries.length > 0;
		int level = battery ? Integer.parseInt(read(new File(batteries[0], "capacity"))) : 100;
		boolean onMains = !battery || !read(new File(batteries[0], "status")).equals("Discharging");
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, 100)
				.putExtra(BatteryManager.EXTRA_PLUGGED, onMains ? BatteryManager.BATTERY_PLUGGED_AC : 0));
		bind(app, CleanerService.class);
	}

	/** A run of the app on a device is a new process: no app-list manager is left from another run. */
	public static void newProcess() throws Exception {
		Field instance = AppListManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	private static String read(File file) throws Exception {
		return Files.readAllLines(file.toPath()).get(0).trim();
	}

	private static void bind(Application app, Class<? extends Service> type) {
		Intent intent = new Intent(app, type);
		Service service = Robolectric.buildService(type, intent).create().get();
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
				service.onBind(intent));
	}
}
