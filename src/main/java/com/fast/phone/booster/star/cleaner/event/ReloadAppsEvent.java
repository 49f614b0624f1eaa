package com.fast.phone.booster.star.cleaner.event;

/**
 * Posted when the backup history closes, so the backed-up badges are reloaded.
 */
public class ReloadAppsEvent {
}
