/*
 * Timeout for a scan that stalls. It pushes the bar toward 7000 and releases the service latch for
 * every item still missing.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.service.CleanerService;

final class ServiceCountdownRunnable implements Runnable {
    final CleanActivity activity;

    ServiceCountdownRunnable(CleanActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // Message 2 makes CleanHandler ease the bar up to 7000 if it is lower.
        this.activity.handler.sendEmptyMessage(2);
        CleanerService service = this.activity.cleanerService;
        // For example, itemCount 10 with 7 scanned gives 3 countdowns. A zero or negative count
        // releases nothing.
        int remaining = this.activity.itemCount - this.activity.scannedCount;
        // Release the latch for every item that has not reported yet
        synchronized (service.scanLatch) {
            for (int i = 0; i < remaining; ++i) {
                service.scanLatch.countDown();
            }
        }
    }
}
