package com.fast.phone.booster.star.cleaner.event;

/**
 * Posted when the locked apps or the lock delay change; LockService reloads both.
 */
public class LockSettingsChangedEvent {
}
