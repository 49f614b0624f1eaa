package com.fast.phone.booster.star.cleaner.event;

/**
 * Posted when the app language was changed in the settings.
 */
public class LocaleChangedEvent {
}
