/*
 * A value holder built inside this package, as CpuTempReader does; its field stays writable
 * afterwards.
 */
package com.fast.phone.booster.star.cleaner.splash;

/**
 * One CPU temperature reading in degrees Celsius.
 */
public final class CoolerStatus {
	public int temperature;

	CoolerStatus(int temperature) {
		this.temperature = temperature;
	}
}
