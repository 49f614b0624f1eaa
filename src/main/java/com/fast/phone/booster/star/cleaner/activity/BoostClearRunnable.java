/*
 * Deferred call of BoostActivity.startCleaning, for posting to a handler or running later.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class BoostClearRunnable implements Runnable {

    final BoostActivity activity;

    BoostClearRunnable(BoostActivity activity) {
        super();
        this.activity = activity;
    }

    public final void run() {
        this.activity.startCleaning();
    }
}
