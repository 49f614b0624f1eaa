/*
 * Runnable that rebuilds the stored app list even when rows exist, keeping their saved flags.
 */
package com.fast.phone.booster.star.cleaner.model;

public final class ForcedAppListSyncTask implements Runnable {
    final AppListManager manager;
    public ForcedAppListSyncTask(AppListManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.syncAppList(true);
    }
}
