/*
 * MemoryBooster.boostMemory calls this once per package, with bytes measured before the kill.
 */
package com.fast.phone.booster.star.cleaner.splash;

/**
 * Told the memory freed for each app a boost closes.
 */
public interface FreedMemoryListener {
	void onBytesFreed(long bytes);
}
