/*
 * Ends every unlock session at once. It clears the unlocked apps and the leave times, resets both
 * state flags and the pending package, and then resumes the monitor, so each locked app must be
 * unlocked again.
 */
package com.fast.phone.booster.star.cleaner.appsmanager;

final class LockResetTask implements Runnable {
    final LockService service;

    LockResetTask(LockService service) {
        this.service = service;
    }

    public final void run() {
        LockService.clearUnlockedApps(service);
        service.leaveTimes.clear();
        synchronized (service.states) {
            service.states.put("SHOW_UNLOCK", Boolean.valueOf(false));
            service.states.put("UNLOCK_SUCCESS", Boolean.valueOf(false));
            service.pendingPackage = null;
        }
        service.resumeMonitor();
    }
}
