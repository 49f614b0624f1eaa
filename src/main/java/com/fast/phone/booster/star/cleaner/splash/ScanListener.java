package com.fast.phone.booster.star.cleaner.splash;

/**
 * Told the memory freed for each app a boost closes.
 */
public interface ScanListener {
	void onBytesFreed(long bytes);
}
