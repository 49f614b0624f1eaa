package com.fast.phone.booster.star.cleaner.fragment;

import com.fast.phone.booster.star.cleaner.splash.ScanListener;

final class StorageSizeCallback implements ScanListener {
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
