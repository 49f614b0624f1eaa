/*
 * Wraps the static startCooling call for one activity so it can be passed wherever a Runnable is
 * accepted.
 */
package com.fast.phone.booster.star.cleaner.activity;

/**
 * Runs startCooling whenever this runnable is run.
 */
final class CpuCoolerRefreshRunnable implements Runnable {
    final CpuCoolerActivity activity;

    CpuCoolerRefreshRunnable(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        CpuCoolerActivity.startCooling(this.activity);
    }
}
