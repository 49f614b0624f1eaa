package com.fast.phone.booster.star.cleaner.activity;

import android.animation.ValueAnimator;

final class CleanProgressUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final CleanActivity activity;
  
  CleanProgressUpdateListener(CleanActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onAnimationUpdate(ValueAnimator animator)
  {
    // Stores the animated step and mirrors it on the bottom progress bar.
    this.activity.pendingStep = ((Integer)animator.getAnimatedValue()).intValue();
    this.activity.bottomProgressBar.setProgress(this.activity.pendingStep);
  }
}
