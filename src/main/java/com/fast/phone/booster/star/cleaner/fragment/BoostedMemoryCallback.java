/*
 * Forwards bytes freed during a MemoryBoostTask to the HomeFragment's running total, reaching the
 * fragment through the task that created this callback.
 */
package com.fast.phone.booster.star.cleaner.fragment;

import com.fast.phone.booster.star.cleaner.splash.FreedMemoryListener;

final class BoostedMemoryCallback implements FreedMemoryListener {
  final MemoryBoostTask task;

  BoostedMemoryCallback(MemoryBoostTask task) {
    this.task = task;
  }

  /**
   * Called from the background scan. It adds the freed bytes to the fragment's running total.
   */
  @Override public final void onBytesFreed(long bytes) {
    this.task.fragment.totalBoostedMemory += bytes;
  }
}
