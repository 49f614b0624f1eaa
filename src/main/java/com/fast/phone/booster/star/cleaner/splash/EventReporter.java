/*
 * Static helpers that send analytics events through EventTracker, each with a fixed category:
 * clean, boost, cooler, junk_clean, or the notification show, click and aggregation categories.
 * The caller supplies the action, and for notification events also a label; the other methods pass
 * a null label. A null context sends nothing, and any Exception from the tracker is swallowed, so
 * reporting cannot throw into the caller.
 */
package com.fast.phone.booster.star.cleaner.splash;

import android.content.Context;

public final class EventReporter {
    public static void reportClean(Context context, String action) {
        // The check comes before getInstance, which is given the context.
        if (context != null) {
            try {
                EventTracker.getInstance(context).sendEvent("clean", action, null);
            } catch (Exception unused) {
            }
        }
    }

    public static void reportBoost(Context context, String action) {
        if (context != null) {
            try {
                EventTracker.getInstance(context).sendEvent("boost", action, null);
            } catch (Exception unused) {
            }
        }
    }

    public static void reportCooler(Context context, String action) {
        if (context != null) {
            try {
                EventTracker.getInstance(context).sendEvent("cooler", action, null);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The label is passed through as given, null included.
     */
    public static void reportNotificationShow(Context context, String action, String label) {
        if (context != null) {
            try {
                EventTracker.getInstance(context).sendEvent("notification_show", action, label);
            } catch (Exception unused) {
            }
        }
    }

    public static void reportNotificationClick(Context context, String action, String label) {
        if (context != null) {
            try {
                EventTracker.getInstance(context).sendEvent("notification_click", action, label);
            } catch (Exception unused) {
            }
        }
    }

    public static void reportJunkClean(Context context, String action) {
        if (context != null) {
            try {
                EventTracker.getInstance(context).sendEvent("junk_clean", action, null);
            } catch (Exception unused) {
            }
        }
    }

    public static void reportNotificationAggregation(Context context, String action, String label) {
        if (context != null) {
            try {
                EventTracker.getInstance(context).sendEvent("notification_aggregation", action, label);
            } catch (Exception unused) {
            }
        }
    }
}
