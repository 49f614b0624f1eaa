/*
 * Stops the shortcut screen's rotation with showSize set to true; ShortCutHiddenRunnable does the
 * same with false.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class ShortCutShownRunnable
  implements Runnable
{
  final BoostShortCutActivity activity;
  
  ShortCutShownRunnable(BoostShortCutActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    this.activity.showSize = true;
    BoostShortCutActivity.stopRotation(this.activity);
  }
}
