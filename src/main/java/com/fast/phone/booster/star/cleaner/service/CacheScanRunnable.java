/*
 * Posted once per app by the scan. The size arrives either through the IPackageStatsObserver
 * callback or, when the call fails, as 0 from the catch; both paths end in onSize. onSize updates
 * the shared scan state under the service lock and reports a found item outside it.
 */
package com.fast.phone.booster.star.cleaner.service;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import com.fast.phone.booster.star.cleaner.bean.CacheItem;

/**
 * Queries one app's cache size. An app with cache joins the cache group (junkItems[0]); every
 * app, answered or failed, counts down the scan latch once.
 */
final class CacheScanRunnable implements Runnable {
	final CleanerService service;
	final CacheItem item;

	CacheScanRunnable(CleanerService service, CacheItem item) {
		this.service = service;
		this.item = item;
	}

	public final void run() {
		try {
			// packageSizeMethod is invoked by reflection on the package manager; the answer can
			// come back later on another thread.
			service.packageSizeMethod.invoke(service.getPackageManager(), item.packageName, new IPackageStatsObserver.Stub() {
				public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
					onSize(CleanerService.getCacheSize(stats, succeeded));
				}
			});
		} catch (Exception e) {
			// No size query on this system.
			onSize(0L);
		}
	}

	final void onSize(long size) {
		int answered;
		synchronized (service) {
			service.scanLatch.countDown();
			// Apps answered so far: 50 apps with a latch count of 47 gives 3.
			answered = service.packageCount - (int) service.scanLatch.getCount();
			// Empty caches, and scans whose groups have been cleared, are counted but not added.
			if (size <= 0 || service.junkItems.isEmpty()) {
				return;
			}
			item.size = size;
			((CacheItem) service.junkItems.get(0)).addChild(item);
			service.junkSize += size;
		}
		// The callback runs outside the lock, so junkSize may already include later items by the
		// time it is read.
		CleanerListener callback = service.callback;
		if (callback != null) {
			callback.onItemFound(answered, service.junkSize, item);
		}
	}
}
