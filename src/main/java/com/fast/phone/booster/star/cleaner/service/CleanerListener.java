/*
 * Set on CleanerService and called without a thread switch, so implementations must post to the UI
 * themselves.
 */
package com.fast.phone.booster.star.cleaner.service;

import com.fast.phone.booster.star.cleaner.bean.CacheItem;

import java.util.List;

/**
 * Scan progress from CleanerService, called from its worker threads.
 */
public interface CleanerListener {
	// Apps whose caches are queried; never empty.
	void onAppsLoaded(List apps);

	void onMemoryScanStart();

	/**
	 * index counts answered apps or memory entries; totalBytes is the running junk total.
	 */
	void onItemFound(int index, long totalBytes, CacheItem item);

	void onScanFinished(long totalBytes);
}
