/*
 * A Runnable wrapper around loadApps(false), so a reload of the app list can run wherever a
 * Runnable is accepted.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class AppsManagerDelayedRefreshTask implements Runnable {
    final AppsManagerActivity activity;

    AppsManagerDelayedRefreshTask(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadApps(false);
    }
}
