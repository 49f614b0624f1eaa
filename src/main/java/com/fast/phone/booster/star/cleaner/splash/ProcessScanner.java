/*
 * Collects process IDs and their owning packages from running app processes and running services
 * into two parallel lists. It then drops ignored and system packages and asks ActivityManager for
 * the memory of the rest in one call. Memory of several processes of one package is summed into
 * the returned map, which the listener then sees entry by entry.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Debug;

import com.fast.phone.booster.star.cleaner.model.AppsProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the running user apps a boost may close: package name to memory (PSS) in bytes. System
 * apps, this app and the boost ignore list (IS_CLEAN_WHITE rows) are left out.
 */
public final class ProcessScanner {

	public static HashMap getRunningProcesses(Context context, ProcessScanListener listener) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		Set<String> ignored = getIgnoreList(context);
		// getIgnoreList returns a fresh HashSet, so adding this app here changes only the local
		// set.
		ignored.add(context.getPackageName());
		List<Integer> pids = new ArrayList<>();
		List<String> owners = new ArrayList<>();
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				// The first package of the process names it. With no package list the process name
				// is used, and isSystemApp drops it if no installed package has that name.
				String pkg = process.pkgList != null && process.pkgList.length > 0 ? process.pkgList[0] : process.processName;
				pids.add(process.pid);
				owners.add(pkg);
			}
		}
		// Newer systems list only this app's processes; running services still name the others.
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
		if (services != null) {
			for (ActivityManager.RunningServiceInfo service : services) {
				// A pid of 0 means the service has no process, and pids already listed are not
				// added twice.
				if (service.pid != 0 && !pids.contains(service.pid)) {
					pids.add(service.pid);
					owners.add(service.service.getPackageName());
				}
			}
		}
		HashMap<String, Long> result = new HashMap<>();
		for (int i = 0; i < pids.size(); i++) {
			String pkg = owners.get(i);
			if (pkg == null || ignored.contains(pkg) || isSystemApp(context, pkg)) {
				pids.remove(i);
				// Both lists shrink together, and i-- re-checks the index that the next entry
				// moved into: with owners [a, sys, b], removing sys at 1 leaves b at 1, which is
				// checked next.
				owners.remove(i--);
			}
		}
		if (pids.isEmpty()) {
			return result;
		}
		int[] pidArray = new int[pids.size()];
		for (int i = 0; i < pidArray.length; i++) {
			pidArray[i] = pids.get(i);
		}
		Debug.MemoryInfo[] memory = am.getProcessMemoryInfo(pidArray);
		for (int i = 0; i < pidArray.length; i++) {
			// Results come in the order of pidArray. getTotalPss is in kB, so 2048 gives 2097152
			// bytes.
			long bytes = memory != null && i < memory.length ? memory[i].getTotalPss() * 1024L : 0L;
			Long sum = result.get(owners.get(i));
			result.put(owners.get(i), (sum == null ? 0L : sum) + bytes);
		}
		if (listener != null) {
			for (String pkg : result.keySet()) {
				listener.onProcessFound(pkg, result.get(pkg));
			}
		}
		return result;
	}

	private static boolean isSystemApp(Context context, String pkg) {
		try {
			return (context.getPackageManager().getApplicationInfo(pkg, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0;
		} catch (Exception e) {
			// Not an installed package, e.g. a bare process name.
			return true;
		}
	}

	private static Set<String> getIgnoreList(Context context) {
		Set<String> set = new HashSet<>();
		Cursor cursor = context.getContentResolver().query(AppsProvider.contentUri, new String[]{"PACKAGE_NAME"},
				"IS_CLEAN_WHITE = ?", new String[]{"1"}, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				set.add(cursor.getString(0));
			}
			cursor.close();
		}
		return set;
	}
}
