/*
 * Runs on a background thread and shares service fields with CacheScanRunnable and CleanTask,
 * guarding junkItems and junkSize with the service's monitor. Phase one posts one cache query per
 * app and waits on scanLatch until each has answered. Phase two adds running processes to the
 * memory group, and phase three walks external storage into the file group. Between phases it
 * checks whether the service still holds it as scanTask; listeners hear onAppsLoaded, onItemFound,
 * onMemoryScanStart and onScanFinished in that order.
 */
package com.fast.phone.booster.star.cleaner.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import com.fast.phone.booster.star.cleaner.bean.CacheItem;
import com.fast.phone.booster.star.cleaner.bean.CacheType;
import com.fast.phone.booster.star.cleaner.bean.ItemState;
import com.fast.phone.booster.star.cleaner.splash.ProcessScanner;
import com.fw.basemodules.util.BackgroundTask;
import com.phone.star.clean.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * One junk scan: app caches, then running apps' memory, then junk files on external storage.
 * Results land in the three groups of junkItems (cache, memory, thumbnails and files) and the
 * totals are stored in the CleanAndroid prefs. A task the service has replaced or stopped quits.
 */
final class ScanTask extends BackgroundTask {
	final CleanerService service;

	ScanTask(CleanerService service) {
		this.service = service;
	}

	/**
	 * Stopping is cooperative: the service only replaces or clears scanTask, and the checks below
	 * stop at the next phase boundary.
	 */
	private boolean stopped() {
		return service.scanTask != this;
	}

	@Override
	protected final Object doInBackground() {
		service.state = CleanerState.SCANNING;
		// Built before taking the lock; the add order below fixes index 0 as the cache group,
		// which CacheScanRunnable relies on.
		CacheItem cacheGroup = new CacheItem(service, service.getString(R.string.cache_junk), CacheType.APP_SYSTEM_CACHE, 0L, ItemState.SCANNED, true);
		CacheItem memoryGroup = new CacheItem(service, service.getString(R.string.memory_junk), CacheType.PROCESS_MEMORY, 0L, ItemState.SCANNED, true);
		CacheItem fileGroup = new CacheItem(service, service.getString(R.string.gallery_thumbnails), CacheType.PHOTO_THUMBNAILS, 0L, ItemState.SCANNED, true);
		// Old results and counters are reset in one locked step, so a callback never sees a
		// half-cleared list.
		synchronized (service) {
			CleanerService.resetCachedBytes(service);
			CleanerService.resetFileCount(service);
			service.junkItems.clear();
			service.junkItems.add(cacheGroup);
			service.junkItems.add(memoryGroup);
			service.junkItems.add(fileGroup);
		}
		List apps = new ArrayList();
		for (ApplicationInfo info : service.getPackageManager().getInstalledApplications(0)) {
			CacheItem item = CleanerService.createSystemCacheItem(service, info);
			// Apps that createSystemCacheItem marks as ignored are neither queried nor counted.
			if (!item.ignored) {
				apps.add(item);
			}
		}
		service.packageCount = apps.size();
		// The latch is sized to the queried apps, and each CacheScanRunnable counts it down once;
		// with no apps it starts at 0 and await returns at once.
		service.scanLatch = new CountDownLatch(apps.size());
		// Skipped for an empty list, keeping the listener's never-empty rule.
		if (!apps.isEmpty() && service.callback != null) {
			service.callback.onAppsLoaded(apps);
		}
		for (Object item : apps) {
			CleanerService.postCacheScan(service, (CacheItem) item);
		}
		try {
			service.scanLatch.await();
		} catch (InterruptedException e) {
			return null;
		}
		if (stopped()) {
			return null;
		}
		// The largest cache app can only be known once every cache size is in.
		CleanerService.saveLargestCacheApp(service, cacheGroup);

		if (service.callback != null) {
			service.callback.onMemoryScanStart();
		}
		// Maps package to memory bytes; each entry becomes a PROCESS_MEMORY child whose
		// packageName lets CleanTask kill it later.
		Map<String, Long> running = ProcessScanner.getRunningProcesses(service, null);
		for (Map.Entry<String, Long> app : running.entrySet()) {
			CacheItem item = new CacheItem(service, app.getKey(), CacheType.PROCESS_MEMORY, app.getValue(), ItemState.DEFAULT, false);
			item.packageName = app.getKey();
			// Locked like the cache phase, because CleanTask copies and clears junkItems under the
			// same monitor.
			synchronized (service) {
				memoryGroup.addChild(item);
				service.junkSize += item.size;
			}
			if (service.callback != null) {
				service.callback.onItemFound(memoryGroup.getChildCount(), service.junkSize, item);
			}
		}

		// Skipped when stopped or when external storage is not mounted; the file group then stays
		// empty.
		if (!stopped() && CleanerService.isExternalStorageMounted()) {
			CleanerService.scanJunkFiles(service, fileGroup, Environment.getExternalStorageDirectory());
		}
		// A stop during the file walk skips the prefs write, so only a task still current here
		// saves totals.
		if (stopped()) {
			return null;
		}
		// Totals are kept for later readers; scanned_empty_files_count, for example, becomes the
		// junk notice's useless_count extra.
		service.getSharedPreferences("CleanAndroid", Context.MODE_PRIVATE).edit()
				.putLong("scanned_junk_size", service.junkSize)
				.putLong("scanned_sys_cache_size", cacheGroup.size)
				.putLong("scanned_process_cache_size", memoryGroup.size)
				.putLong("scanned_thumbnail_size", fileGroup.size)
				.putInt("scanned_empty_files_count", service.fileCount)
				.putLong("last_scan_time", System.currentTimeMillis())
				.putBoolean("is_scan_complete", true)
				.apply();
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// A replaced task leaves state and scanTask to its successor and reports nothing.
		if (stopped()) {
			return;
		}
		service.scanTask = null;
		service.state = CleanerState.IDLE;
		if (service.callback != null) {
			service.callback.onScanFinished(service.junkSize);
		}
	}
}
