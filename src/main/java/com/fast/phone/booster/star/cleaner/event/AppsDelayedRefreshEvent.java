package com.fast.phone.booster.star.cleaner.event;

/**
 * Posted after a removed app was marked uninstalled in the apps table.
 */
public class AppsDelayedRefreshEvent {
}
