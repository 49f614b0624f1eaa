/*
 * Runnable whose run() calls AppsManagerActivity.loadApps(false); its body is the same as the
 * delayed refresh task's.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class AppsManagerRefreshTask implements Runnable {
    final AppsManagerActivity activity;

    AppsManagerRefreshTask(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadApps(false);
    }
}
