/*
 * Returned from binding, so local clients reach the CleanerService directly through its service
 * field.
 */
package com.fast.phone.booster.star.cleaner.service;

import android.os.Binder;

/**
 * Local binder that hands clients the service itself.
 */
public final class CleanerBinder extends Binder {
	public final CleanerService service;

	CleanerBinder(CleanerService service) {
		this.service = service;
	}
}
