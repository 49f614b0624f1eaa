/*
 * CpuTempReader.read posts exactly one call here per read.
 */
package com.fast.phone.booster.star.cleaner.splash;

/**
 * Receives a CPU temperature reading on the main thread; status is null when none was possible.
 */
public interface TemperatureListener {
	void onTemperatureChanged(CoolerStatus status);
}
