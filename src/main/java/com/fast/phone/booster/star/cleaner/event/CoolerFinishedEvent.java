package com.fast.phone.booster.star.cleaner.event;

/**
 * Posted when the result page of a CPU cooling closes.
 */
public class CoolerFinishedEvent {
}
