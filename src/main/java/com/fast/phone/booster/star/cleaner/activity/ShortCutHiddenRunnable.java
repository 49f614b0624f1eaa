/*
 * Stops the shortcut screen's rotation with showSize set to false; ShortCutShownRunnable does the
 * same with true.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class ShortCutHiddenRunnable
  implements Runnable
{
  final BoostShortCutActivity activity;
  
  ShortCutHiddenRunnable(BoostShortCutActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    this.activity.showSize = false;
    BoostShortCutActivity.stopRotation(this.activity);
  }
}
