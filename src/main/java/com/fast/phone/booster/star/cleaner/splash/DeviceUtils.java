/*
 * Static probes that each read one hardware source on their own: the display's real metrics, every
 * camera opened in turn, ActivityManager and StorageUtils for memory, and the proc and sys files
 * for the CPU. readSysFile is the shared file reader, also used by CpuTempReader and
 * MemoryBooster, and none of the methods keep state.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.fast.phone.booster.star.cleaner.bean.InfoRow;
import com.fast.phone.booster.star.cleaner.bean.InfoGroup;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Hardware facts for the device-info screen.
 */
public final class DeviceUtils {

	public static String getResolution(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
		return dm.widthPixels + " x " + dm.heightPixels;
	}

	/**
	 * Largest picture size in mega pixels, [0] back camera, [1] front camera; 0 when absent.
	 */
	public static int[] getCameraMegaPixels() {
		int[] result = new int[2];
		for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
			Camera camera = null;
			try {
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(id, info);
				// Every camera that is not front-facing counts as back, so with several back
				// cameras the slot keeps the largest of them.
				int slot = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 1 : 0;
				camera = Camera.open(id);
				for (Camera.Size size : camera.getParameters().getSupportedPictureSizes()) {
					// Integer division rounds down: 4000 x 3000 gives 12, while 1280 x 720 gives
					// 0.
					result[slot] = Math.max(result[slot], size.width * size.height / 1000000);
				}
			} catch (RuntimeException e) {
				// The camera is in use or missing.
			} finally {
				// This runs in finally, so a camera opened before an exception is still released
				// before the next loop pass.
				if (camera != null) {
					camera.release();
				}
			}
		}
		return result;
	}

	/**
	 * RAM, internal storage and any SD card, each as "free / total".
	 */
	public static InfoGroup getMemoryInfo(Context context) {
		InfoGroup group = new InfoGroup();
		group.description = "STORAGE";
		group.name = "Storage";
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
		group.children.add(row(context, "RAM", memory.availMem, memory.totalMem));
		StorageInfo internal = StorageUtils.statPath(Environment.getDataDirectory().getAbsolutePath());
		if (internal != null) {
			// Free space is total minus used, and a path that cannot be read gives no row.
			group.children.add(row(context, "Internal storage", internal.totalBytes - internal.usedBytes, internal.totalBytes));
		}
		for (Object path : StorageUtils.getExternalStoragePaths(context)) {
			StorageInfo sd = StorageUtils.statPath((String) path);
			if (sd != null) {
				group.children.add(row(context, "SD card", sd.totalBytes - sd.usedBytes, sd.totalBytes));
			}
		}
		return group;
	}

	private static InfoRow row(Context context, String name, long free, long total) {
		InfoRow label = new InfoRow();
		label.name = name;
		label.value = Formatter.formatFileSize(context, free) + " / " + Formatter.formatFileSize(context, total);
		return label;
	}

	/**
	 * "key : value" pairs of /proc/cpuinfo (the last "processor" wins, so it is the highest core
	 * index) plus "min_freq" and "max_freq" of cpu0, e.g. "300MHz".
	 */
	public static Map<String, String> getCpuInfo(Context context) {
		Map<String, String> map = new HashMap<>();
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				int colon = line.indexOf(':');
				if (colon > 0) {
					// Keys repeat once per core and put overwrites, so each key keeps its last
					// value. A line with no colon, or one that starts with a colon, is skipped.
					map.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
				}
			}
		} catch (Exception e) {
		}
		// These run even when /proc/cpuinfo failed, so the map always has both frequency keys.
		map.put("min_freq", formatFreq(readSysFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq")));
		map.put("max_freq", formatFreq(readSysFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq")));
		return map;
	}

	// The kernel gives kHz.
	private static String formatFreq(String khz) {
		try {
			// 1800000 kHz gives 1800MHz; a null or non-numeric reading throws and becomes N/A.
			return Long.parseLong(khz) / 1000 + "MHz";
		} catch (Exception e) {
			return "N/A";
		}
	}

	/**
	 * First line of a (sys) file, trimmed; null when it cannot be read.
	 */
	public static String readSysFile(String path) {
		try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
			String line = reader.readLine();
			// An empty file gives null, like an unreadable one.
			return line == null ? null : line.trim();
		} catch (Exception e) {
			return null;
		}
	}
}
