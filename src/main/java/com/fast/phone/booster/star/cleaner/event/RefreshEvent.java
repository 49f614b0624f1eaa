package com.fast.phone.booster.star.cleaner.event;

/**
 * Posted when the cooler screen is left after cooling.
 */
public class RefreshEvent {
}
