package com.fast.phone.booster.star.cleaner.service;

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

	ScanTask(CleanerService service, byte unused) {
		this.service = service;
	}

	private boolean stopped() {
		return service.scanTask != this;
	}

	@Override
	protected final Object doInBackground() {
		CleanerService svc = service;
		svc.state = CleanerState.SCANNING;
		CacheItem cacheGroup = new CacheItem(svc, svc.getString(R.string.cache_junk), CacheType.APP_SYSTEM_CACHE, 0L, ItemState.SCANNED, true);
		CacheItem memoryGroup = new CacheItem(svc, svc.getString(R.string.memory_junk), CacheType.PROCESS_MEMORY, 0L, ItemState.SCANNED, true);
		CacheItem fileGroup = new CacheItem(svc, svc.getString(R.string.gallery_thumbnails), CacheType.PHOTO_THUMBNAILS, 0L, ItemState.SCANNED, true);
		synchronized (svc) {
			CleanerService.resetCachedBytes(svc);
			CleanerService.resetFileCount(svc);
			svc.junkItems.clear();
			svc.junkItems.add(cacheGroup);
			svc.junkItems.add(memoryGroup);
			svc.junkItems.add(fileGroup);
		}
		List apps = new ArrayList();
		for (ApplicationInfo info : svc.getPackageManager().getInstalledApplications(0)) {
			CacheItem item = CleanerService.createSystemCacheItem(svc, info);
			if (!item.ignored) {
				apps.add(item);
			}
		}
		svc.packageCount = apps.size();
		svc.scanLatch = new CountDownLatch(apps.size());
		if (!apps.isEmpty() && svc.callback != null) {
			svc.callback.onAppsLoaded(apps);
		}
		for (Object item : apps) {
			CleanerService.postCacheScan(svc, (CacheItem) item);
		}
		try {
			svc.scanLatch.await();
		} catch (InterruptedException e) {
			return null;
		}
		if (stopped()) {
			return null;
		}
		CleanerService.saveLargestCacheApp(svc, cacheGroup);

		if (svc.callback != null) {
			svc.callback.onMemoryScanStart();
		}
		Map<String, Long> running = ProcessScanner.getRunningProcesses(svc, null);
		for (Map.Entry<String, Long> app : running.entrySet()) {
			CacheItem item = new CacheItem(svc, app.getKey(), CacheType.PROCESS_MEMORY, app.getValue(), ItemState.DEFAULT, false);
			item.packageName = app.getKey();
			synchronized (svc) {
				memoryGroup.addChild(item);
				svc.junkSize += item.size;
			}
			if (svc.callback != null) {
				svc.callback.onItemFound(memoryGroup.getChildCount(), svc.junkSize, item);
			}
		}

		if (!stopped() && CleanerService.isExternalStorageMounted()) {
			CleanerService.scanJunkFiles(svc, fileGroup, Environment.getExternalStorageDirectory());
		}
		if (stopped()) {
			return null;
		}
		svc.getSharedPreferences("CleanAndroid", 0).edit()
				.putLong("scanned_junk_size", svc.junkSize)
				.putLong("scanned_sys_cache_size", cacheGroup.size)
				.putLong("scanned_process_cache_size", memoryGroup.size)
				.putLong("scanned_thumbnail_size", fileGroup.size)
				.putInt("scanned_empty_files_count", svc.fileCount)
				.putLong("last_scan_time", System.currentTimeMillis())
				.putBoolean("is_scan_complete", true)
				.apply();
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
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
