package com.fast.phone.booster.star.cleaner.event;

/**
 * Posted when the result page of a boost closes.
 */
public class BoostFinishedEvent {
}
