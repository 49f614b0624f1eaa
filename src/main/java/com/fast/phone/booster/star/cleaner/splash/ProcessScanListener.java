/*
 * ProcessScanner calls this once per package, after that package's memory is summed.
 */
package com.fast.phone.booster.star.cleaner.splash;

/**
 * Told each running app a process scan finds, with its memory in bytes.
 */
public interface ProcessScanListener {
	void onProcessFound(String packageName, long bytes);
}
