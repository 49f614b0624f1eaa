/*
 * Runs off the main thread from the service's cleanTask slot. It first asks the package manager,
 * through a reflected method, to free storage, then walks a snapshot of the result groups.
 * onPostExecute returns the service to IDLE only if this task is still the current one.
 */
package com.fast.phone.booster.star.cleaner.service;

import android.app.ActivityManager;
import android.content.Context;

import com.fast.phone.booster.star.cleaner.bean.CacheItem;
import com.fast.phone.booster.star.cleaner.bean.CacheType;
import com.fw.basemodules.util.BackgroundTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Cleans what the last scan found: frees all app caches, deletes the junk files and closes the
 * running apps, then empties the results.
 */
public final class CleanTask extends BackgroundTask {
	final CleanerService service;

	public CleanTask(CleanerService service) {
		this.service = service;
	}

	@Override
	protected final Object doInBackground() {
		service.state = CleanerState.CLEANING;
		try {
			if (service.freeStorageMethod != null) {
				// Long.MAX_VALUE asks for more free space than can exist, so the system trims all
				// app caches it can; a failure is only logged.
				service.freeStorageMethod.invoke(service.getPackageManager(), Long.MAX_VALUE, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ActivityManager am = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
		ArrayList groups;
		synchronized (service) {
			// Copies the group list under the lock, so scan callbacks can't change that list
			// during the loop.
			groups = new ArrayList(service.junkItems);
		}
		for (Object group : groups) {
			for (int i = 0; i < ((CacheItem) group).getChildCount(); i++) {
				CacheItem item = ((CacheItem) group).getChild(i);
				// Files are deleted by path; memory entries have no path and instead kill their
				// package's background processes.
				if (item.path != null) {
					new File(item.path).delete();
				} else if (item.type == CacheType.PROCESS_MEMORY && item.packageName != null) {
					am.killBackgroundProcesses(item.packageName);
				}
			}
		}
		// Results and cached byte counts are reset together under the lock.
		synchronized (service) {
			service.junkItems.clear();
			CleanerService.resetCachedBytes(service);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// A newer task stored in cleanTask keeps its own state untouched.
		if (service.cleanTask == this) {
			service.cleanTask = null;
			service.state = CleanerState.IDLE;
		}
	}
}
