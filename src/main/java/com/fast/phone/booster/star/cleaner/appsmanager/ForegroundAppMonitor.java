/*
 * Polls the foreground package every 1.5 seconds and decides whether the lock screen must be shown
 * for it. The run loop reads and writes state it shares with LockService: the states map
 * (SHOW_UNLOCK, UNLOCK_SUCCESS), pendingPackage and leaveTimes, changing them while holding a lock
 * on states. When a locked app comes forward and is not inside its grace period, the loop sends
 * message 1 to service.checker. While paused, the loop waits on service.worker until something
 * notifies that object.
 */
package com.fast.phone.booster.star.cleaner.appsmanager;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;

public final class ForegroundAppMonitor implements Runnable {
    final LockService service;
    private String ownPackage;
    /**
     * When true at the top of a pass, run waits on service.worker before polling.
     */
    boolean paused;
    /**
     * Checked once per pass, after the sleep, so setting it ends run within about 1.5 seconds.
     */
    boolean stopped = false;

    public ForegroundAppMonitor(LockService service) {
        this.service = service;
        this.ownPackage = this.service.getPackageName();
        this.paused = false;
    }

    /**
     * Returns the package that most recently moved to the foreground, or null if none is found or
     * any call throws. Above SDK 20 it scans the usage events of the last hour (3,600,000 ms) and
     * keeps the last MOVE_TO_FOREGROUND event. Older releases read the top activity of the first
     * running task.
     */
    private String getForegroundPackage() {
        String packageName;
        try {
            if (Build.VERSION.SDK_INT > 20) {
                long now = System.currentTimeMillis();
                UsageStatsManager usageStatsManager = (UsageStatsManager) this.service.getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);
                UsageEvents.Event event = new UsageEvents.Event();
                UsageEvents events = usageStatsManager.queryEvents(now - 3600000L, now);
                packageName = "";
                while (events.hasNextEvent()) {
                    events.getNextEvent(event);
                    if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        packageName = event.getPackageName();
                    }
                }
                if (TextUtils.isEmpty(packageName)) {
                    packageName = null;
                }
            } else {
                packageName = this.service.activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
            }
        } catch (Exception exception) {
            // A null result makes run skip the checks for this pass.
            packageName = null;
        }
        return packageName;
    }

    public final void run() {
        while (!this.stopped) {
            synchronized (this.service.worker) {
                if (this.paused) {
                    try {
                        this.service.worker.wait();
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                }
            }
            String foregroundPackage = getForegroundPackage();
            if (foregroundPackage != null) {
                // After an unlock, switching to any package other than this app, system UI or the
                // unlocked one ends the session and stamps the leave time in leaveTimes.
                if ((((Boolean) service.states.get("UNLOCK_SUCCESS")).booleanValue()) && (service.pendingPackage != null) && (!foregroundPackage.equals(ownPackage)) && (!foregroundPackage.equals("com.android.systemui")) && (!foregroundPackage.equals(service.pendingPackage))) {
                    synchronized (service.states) {
                        service.states.put("UNLOCK_SUCCESS", Boolean.valueOf(false));
                        service.leaveTimes.put(service.pendingPackage, Long.valueOf(System.currentTimeMillis()));
                        service.pendingPackage = null;
                    }
                }
                // The lock is considered only when all of these hold: the package is locked and is
                // neither this app nor system UI, a pattern is set, no lock screen is already up,
                // and no unlock session is active.
                if ((!foregroundPackage.equals(ownPackage)) && (!foregroundPackage.equals("com.android.systemui"))
                        && AppUtils.hasAppLockPattern(this.service) && (this.service.lockedApps.size() > 0)
                        && (!((Boolean) this.service.states.get("SHOW_UNLOCK")).booleanValue())
                        && (!((Boolean) this.service.states.get("UNLOCK_SUCCESS")).booleanValue())
                        && this.service.lockedApps.contains(foregroundPackage)) {
                    boolean recentlyUnlocked;
                    // With noTimeout, an app stays unlocked once it is in unlockedApps. Otherwise
                    // it counts as unlocked only if it was left less than lockTimeout ms ago. For
                    // example, an app left 20,000 ms ago with a 30,000 ms timeout skips the lock.
                    if (this.service.noTimeout) {
                        recentlyUnlocked = this.service.unlockedApps.contains(foregroundPackage);
                    } else if (service.leaveTimes.keySet().contains(foregroundPackage)) {
                        long leaveTime = ((Long) service.leaveTimes.get(foregroundPackage)).longValue();
                        recentlyUnlocked = System.currentTimeMillis() - leaveTime < service.lockTimeout;
                    } else {
                        recentlyUnlocked = false;
                    }
                    // Reopens the unlock session instead of locking, so later passes treat this
                    // package as the unlocked one.
                    if (recentlyUnlocked) {
                        synchronized (service.states) {
                            service.states.put("SHOW_UNLOCK", Boolean.valueOf(false));
                            service.states.put("UNLOCK_SUCCESS", Boolean.valueOf(true));
                            service.pendingPackage = foregroundPackage;
                        }
                    } else {
                        // In UnlockHandler, what 1 is the case that fills and shows the lock
                        // overlay for the package carried in obj.
                        Message message = Message.obtain();
                        message.obj = foregroundPackage;
                        message.what = 1;
                        service.checker.sendMessage(message);
                    }
                }
            }
            try {
                // The interrupt is only logged, so the loop keeps polling.
                Thread.sleep(1500L);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
        }
    }
}
