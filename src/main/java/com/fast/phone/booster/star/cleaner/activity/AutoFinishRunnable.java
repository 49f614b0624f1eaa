/*
 * Delayed task that closes the shortcut boost screen; ShortCutAnimationListener posts it four
 * seconds after its animation ends, and only when no ad was shown.
 */
package com.fast.phone.booster.star.cleaner.activity;

final class AutoFinishRunnable
  implements Runnable
{
  final ShortCutAnimationListener animationListener;
  
  AutoFinishRunnable(ShortCutAnimationListener animationListener)
  {
    this.animationListener = animationListener;
  }
  
  @Override
  public final void run()
  {
    this.animationListener.activity.finish();
  }
}
