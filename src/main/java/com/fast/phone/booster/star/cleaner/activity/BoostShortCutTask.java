package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.fast.phone.booster.star.cleaner.splash.MemoryBooster;
import com.fw.basemodules.util.BackgroundTask;

final class BoostShortCutTask
  extends BackgroundTask
{
  final BoostShortCutActivity activity;
  
  BoostShortCutTask(BoostShortCutActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  protected final Object doInBackground()
  {
    // Runs the process scan before the cache scan; the result is always null.
    BoostShortCutActivity.scanProcesses(this.activity);
    MemoryBooster.boostAll(this.activity);
    return null;
  }
  
  @Override
  protected final void onPreExecute()
  {
    super.onPreExecute();
  }
  
  @Override
  protected final void onPostExecute(Object result)
  {
    // Records the boost time, so another boost within a minute is skipped.
    AppUtils.setLastShortcutBoostCleanTime(this.activity, System.currentTimeMillis());
  }
}
