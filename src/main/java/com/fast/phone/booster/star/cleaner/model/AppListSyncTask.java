/*
 * Runnable for the light sync, which rebuilds the stored app list only when it is empty.
 */
package com.fast.phone.booster.star.cleaner.model;

public final class AppListSyncTask implements Runnable {
    final AppListManager manager;

    public AppListSyncTask(AppListManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.syncAppList(false);
    }
}
