/*
 * Calls CleanActivity.finishClean for the activity owned by the ScanCompleteListener that posted
 * it, one second after the clean animation ends.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class DelayedRefreshRunnable implements Runnable {
    final ScanCompleteListener owner;

    DelayedRefreshRunnable(ScanCompleteListener owner) {
        this.owner = owner;
    }

    public final void run() {
        CleanActivity.finishClean(this.owner.activity);
    }
}
