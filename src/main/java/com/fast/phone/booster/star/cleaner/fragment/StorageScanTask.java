/*
 * Background task that reads external storage usage and system memory. On completion it passes the
 * figures to HomeFragment.showStorage and showMemory, but only if the fragment is still added.
 * doInBackground hands results to onPostExecute through instance fields; the return value is
 * always null.
 */
package com.fast.phone.booster.star.cleaner.fragment;

import android.os.Environment;

import com.fast.phone.booster.star.cleaner.splash.MemoryBooster;
import com.fast.phone.booster.star.cleaner.splash.StorageInfo;
import com.fast.phone.booster.star.cleaner.splash.StorageUtils;
import com.fw.basemodules.util.BackgroundTask;

final class StorageScanTask extends BackgroundTask {
  final HomeFragment fragment;
  private StorageInfo storageInfo;
  private long totalMemory;
  private long usedMemory;
  /**
   * Nothing in this class sets it to true, so both display calls receive false.
   */
  private boolean animate = false;

  @Override protected final void onPostExecute(Object result) {
    // When fragment.isAdded() returns false, neither storage nor memory views are updated.
    if (!fragment.isAdded()) {
      return;
    }
    if (storageInfo != null) {
      // A null StorageInfo or a non-positive total or used size skips only the storage display;
      // the memory check below still runs.
      if (storageInfo.totalBytes > 0 && storageInfo.usedBytes > 0) {
        HomeFragment.showStorage(this.fragment, storageInfo.usedBytes, storageInfo.totalBytes,
            animate);
      }
    }

    if (totalMemory > 0 && usedMemory > 0) {
      HomeFragment.showMemory(this.fragment, usedMemory, totalMemory, animate);
    }
  }

  @Override protected final Object doInBackground() {
    storageInfo = StorageUtils.statPath(Environment.getExternalStorageDirectory().getAbsolutePath());
    fragment.getActivity();
    totalMemory = MemoryBooster.getTotalMemory();
    // Used memory is total minus available; for example, a total of 4000 with 1500 available gives
    // 2500 used.
    usedMemory = totalMemory - MemoryBooster.getAvailableMemory(fragment.getActivity());
    return null;
  }

  public StorageScanTask(HomeFragment homeFragment) {
    super();
    this.fragment = homeFragment;
  }
}
