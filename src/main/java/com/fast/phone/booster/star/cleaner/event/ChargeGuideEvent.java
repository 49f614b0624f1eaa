package com.fast.phone.booster.star.cleaner.event;

/**
 * Posted when the charge-lock guide is confirmed.
 */
public class ChargeGuideEvent {
}
