/*
 * Runnable that keeps a LockService, so its pauseMonitor can be posted to a Handler or scheduled
 * instead of called at once.
 */
package com.fast.phone.booster.star.cleaner.appsmanager;

final class MonitorPauseTask implements Runnable {
    final LockService service;

    MonitorPauseTask(LockService service) {
        this.service = service;
    }

    /**
     * Only pauses the service's foreground monitor.
     */
    public final void run() {
        service.pauseMonitor();
    }
}
