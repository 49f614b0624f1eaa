package com.fast.phone.booster.star.cleaner.splash;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.IPackageDataObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Memory boost helpers: find running apps, close them, free app caches, read RAM figures.
 */
public final class CacheScanner {

	public static HashMap scanCache(Context context, ProcessScanListener listener) {
		return ProcessScanner.getRunningProcesses(context, listener);
	}

	/**
	 * Closes the background processes of the given packages.
	 */
	public static void preloadKeys(Context context, Set<String> packages) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (String pkg : packages) {
			am.killBackgroundProcesses(pkg);
		}
	}

	public static void processPackages(Context context, Set<String> packages) {
		preloadKeys(context, packages);
	}

	public static void addPackages(Context context, Set<String> packages) {
		preloadKeys(context, packages);
	}

	// Boosts every running app found.
	public static void scan(Context context) {
		preloadKeys(context, ProcessScanner.getRunningProcesses(context, null).keySet());
	}

	/**
	 * Closes every running app found, telling the listener each app's memory; returns the total.
	 */
	public static long boostMemory(Context context, ScanListener listener) {
		Map<String, Long> apps = ProcessScanner.getRunningProcesses(context, null);
		preloadKeys(context, apps.keySet());
		long total = 0L;
		for (Long bytes : apps.values()) {
			if (listener != null) {
				listener.onBytesFreed(bytes);
			}
			total += bytes;
		}
		return total;
	}

	/**
	 * Asks the system to free all app caches (hidden freeStorageAndNotify, needs CLEAR_APP_CACHE).
	 */
	public static void clearCache(Context context) {
		try {
			context.getPackageManager().getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class)
					.invoke(context.getPackageManager(), Long.MAX_VALUE, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// MemTotal of /proc/meminfo, in bytes.
	public static long getTotalMemory() {
		String line = DeviceUtils.readSysFile("/proc/meminfo");
		try {
			return Long.parseLong(line.replaceAll("\\D", "")) * 1024L;
		} catch (Exception e) {
			return 0L;
		}
	}

	public static long getAvailableMemory(Context context) {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
		return info.availMem;
	}
}
