/*
 * Stateless wrappers around ProcessScanner and ActivityManager. A scan gives package names with
 * their memory, killProcesses closes those packages, and boostMemory reports the scanned figures
 * as freed. No figure is measured after a kill.
 */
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
public final class MemoryBooster {

	public static HashMap findRunningApps(Context context, ProcessScanListener listener) {
		return ProcessScanner.getRunningProcesses(context, listener);
	}

	/**
	 * Closes the background processes of the given packages.
	 */
	public static void killProcesses(Context context, Set<String> packages) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (String pkg : packages) {
			// killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission.
			am.killBackgroundProcesses(pkg);
		}
	}


	// Boosts every running app found.
	public static void boostAll(Context context) {
		// The scan gets no listener, so nothing is reported.
		killProcesses(context, ProcessScanner.getRunningProcesses(context, null).keySet());
	}

	/**
	 * Closes every running app found, telling the listener each app's memory; returns the total.
	 */
	public static long boostMemory(Context context, FreedMemoryListener listener) {
		Map<String, Long> apps = ProcessScanner.getRunningProcesses(context, null);
		killProcesses(context, apps.keySet());
		long total = 0L;
		// Sums the PSS taken in the scan: two apps of 100 MB and 50 MB return 150 MB. The listener
		// is called only after every kill has been requested.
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
			// Long.MAX_VALUE asks for as much space as possible; a missing method or a denied call
			// only prints its stack trace.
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
			// readSysFile returns only the first line, which is the MemTotal line. Every non-digit
			// is stripped and the kB figure is multiplied by 1024; a null or unparsable line gives
			// 0.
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
