/*
 * Background task that asks MemoryBooster to clear the cache, using the fragment's activity as its
 * context; it returns null and does nothing on completion.
 */
package com.fast.phone.booster.star.cleaner.fragment;

import com.fast.phone.booster.star.cleaner.splash.MemoryBooster;
import com.fw.basemodules.util.BackgroundTask;

final class ClearCacheTask extends BackgroundTask {
  final HomeFragment fragment;

  ClearCacheTask(HomeFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override protected final Object doInBackground() {
    // getActivity() is read when the task runs, not when it is created.
    MemoryBooster.clearCache(fragment.getActivity());
    return null;
  }

  @Override protected final void onPreExecute() {
    super.onPreExecute();
  }

  @Override protected final void onPostExecute(Object result) {
  }
}
