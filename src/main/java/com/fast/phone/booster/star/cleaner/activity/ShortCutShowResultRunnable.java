/*
 * Runnable wrapper around one BoostShortCutActivity, so its static showCleanResult can be posted
 * to a Handler or run after a delay.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class ShortCutShowResultRunnable
  implements Runnable
{
  final BoostShortCutActivity activity;
  
  ShortCutShowResultRunnable(BoostShortCutActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    // Posted task that shows the boost result on the activity.
    BoostShortCutActivity.showCleanResult(this.activity);
  }
}
