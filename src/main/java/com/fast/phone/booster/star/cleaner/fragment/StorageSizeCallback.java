package com.fast.phone.booster.star.cleaner.fragment;

import com.fast.phone.booster.star.cleaner.splash.FreedMemoryListener;

final class StorageSizeCallback implements FreedMemoryListener {
  final ScanJunkTask task;

  StorageSizeCallback(ScanJunkTask task) {
    this.task = task;
  }

  /**
   * Called from the background scan. It adds the freed bytes to the fragment's running total.
   */
  @Override public final void onBytesFreed(long totalFileSize) {
    this.task.fragment.totalBoostedMemory += totalFileSize;
  }
}
