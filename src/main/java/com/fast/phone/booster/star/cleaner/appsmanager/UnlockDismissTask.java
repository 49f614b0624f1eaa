/*
 * Resumes the foreground monitor when run. UnlockHandler posts it with a 500 ms delay after
 * handling codes 3 and 4.
 */
package com.fast.phone.booster.star.cleaner.appsmanager;

final class UnlockDismissTask implements Runnable {
    final UnlockHandler handler;

    UnlockDismissTask(UnlockHandler handler) {
        this.handler = handler;
    }

    public final void run() {
        handler.service.resumeMonitor();
    }
}
