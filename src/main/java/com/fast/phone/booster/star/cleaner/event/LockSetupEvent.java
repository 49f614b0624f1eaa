package com.fast.phone.booster.star.cleaner.event;

/**
 * Posted when the app-lock pattern has been set up.
 */
public class LockSetupEvent {
}
