/*
 * One delayed scan step. It advances the shared iterator through scheduleNextScan only while
 * scanStarted is still set, so clearing the flag ends the chain.
 */
package com.fast.phone.booster.star.cleaner.activity;

import java.util.Iterator;

final class BoostScanStepRunnable implements Runnable {

    final Iterator iterator;

    final BoostScanTask owner;

    BoostScanStepRunnable(BoostScanTask owner, Iterator iterator) {
        super();
        this.owner = owner;
        this.iterator = iterator;
    }

    public final void run() {
        if (owner.activity.scanStarted) {
            owner.scheduleNextScan(this.iterator);
        }
    }
}
