/*
 * A posted runnable that carries a junk size; it reaches the fragment through the listener's
 * HomeFragmentRef (owner.owner) and shows the notice on the thread that runs it.
 */
package com.fast.phone.booster.star.cleaner.fragment;

/**
 * Hands the scanned junk byte count to HomeFragment once the two-second delay has passed.
 */
final class JunkNoticeTask implements Runnable {
  final TemperatureReminderListener owner;
  final long junkBytes;

  JunkNoticeTask(TemperatureReminderListener temperatureReminderListener, long junkBytes) {
    this.owner = temperatureReminderListener;
    this.junkBytes = junkBytes;
  }

  @Override public final void run() {
    HomeFragment.showJunkNotice(this.owner.owner.fragment, this.junkBytes);
  }
}
