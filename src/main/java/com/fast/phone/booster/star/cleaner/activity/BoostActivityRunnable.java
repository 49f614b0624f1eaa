package com.fast.phone.booster.star.cleaner.activity;

/**
 * Posted task that calls startCleaning on the boost screen.
 */
final class BoostActivityRunnable implements Runnable {

    final BoostActivity activity;

    BoostActivityRunnable(BoostActivity activity) {
        super();
        this.activity = activity;
    }

    public final void run() {
        this.activity.startCleaning();
    }
}
