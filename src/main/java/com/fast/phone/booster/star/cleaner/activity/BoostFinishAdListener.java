/*
 * Animator listener for the boost result screen that calls loadAd(true) on the activity when the
 * animation ends, unless adShown already says an ad is on screen; start and cancel do nothing.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class BoostFinishAdListener
  extends AnimatorListenerAdapter
{
  final BoostFinishActivity activity;
  
  BoostFinishAdListener(BoostFinishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onAnimationCancel(Animator animation) {}
  
  @Override
  public final void onAnimationStart(Animator animation) {}
  
  @Override
  public final void onAnimationEnd(Animator animation)
  {
    if (!this.activity.adShown) {
      this.activity.loadAd(true);
    }
  }
}
