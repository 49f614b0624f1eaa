/*
 * Runs the memory boost off the main thread for HomeFragment's one-tap boost. doInBackground
 * passes a BoostedMemoryCallback tied to this task, so freed bytes reach the fragment during the
 * call, then stores the returned total. onPostExecute then copies the boosted app count.
 */
package com.fast.phone.booster.star.cleaner.fragment;

import com.fast.phone.booster.star.cleaner.splash.MemoryBooster;
import com.fw.basemodules.util.BackgroundTask;

final class MemoryBoostTask extends BackgroundTask {
  final HomeFragment fragment;

  MemoryBoostTask(HomeFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override protected final void onPostExecute(Object result) {
    // Runs after the background scan, so the count reflects the finished list.
    fragment.boostedAppCount = fragment.boostedApps.size();
  }

  @Override protected final Object doInBackground() {
    // The assignment happens after boostMemory returns, so it replaces any total the callback
    // added during the call.
    fragment.totalBoostedMemory = MemoryBooster.boostMemory(fragment.getActivity(), new BoostedMemoryCallback(this));

    return null;
  }
}
