package com.fast.phone.booster.star.cleaner.activity;

/**
 * Runs refreshCooling whenever this runnable is run.
 */
final class CpuCoolerRefreshRunnable implements Runnable {
    final CpuCoolerActivity activity;

    CpuCoolerRefreshRunnable(CpuCoolerActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.refreshCooling();
    }
}
