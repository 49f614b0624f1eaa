/*
 * A thin wrapper over EventTracker that passes category and action, with null as the third
 * argument of sendEvent.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.Context;

/**
 * Analytics events by category and action. A null context sends nothing, and any exception
 * from the tracker is swallowed, as in EventReporter.
 */
public final class EventLogger {
    public static void logEvent(Context context, String category, String action) {
        if (context != null) {
            try {
                EventTracker.getInstance(context).sendEvent(category, action, null);
            } catch (Exception unused) {
            }
        }
    }

    /** The user left the start page without opening the main screen. */
    public static void logExit(Context context) {
        // Goes through logEvent's null check and exception handling.
        logEvent(context, "startpage", "exit");
    }
}
