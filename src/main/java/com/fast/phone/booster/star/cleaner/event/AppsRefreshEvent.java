package com.fast.phone.booster.star.cleaner.event;

/**
 * Posted after an installed app was written to the apps table.
 */
public class AppsRefreshEvent {
}
