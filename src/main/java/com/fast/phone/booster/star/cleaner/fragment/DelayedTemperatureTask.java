package com.fast.phone.booster.star.cleaner.fragment;

/**
 * Hands the scanned junk byte count to HomeFragment once the two-second delay has passed.
 */
final class DelayedTemperatureTask implements Runnable {
  final TemperatureReminderListener owner;
  final long junkBytes;

  DelayedTemperatureTask(TemperatureReminderListener temperatureReminderListener, long junkBytes) {
    this.owner = temperatureReminderListener;
    this.junkBytes = junkBytes;
  }

  @Override public final void run() {
    HomeFragment.access$4500(this.owner.owner.fragment, this.junkBytes);
  }
}
