package com.fast.phone.booster.star.cleaner.activity;

import android.os.Handler;
import android.view.animation.Animation;

final class ScaleOutAnimationListener
  implements Animation.AnimationListener
{
  final ScaleOutRunnable scaleOutRunnable;
  
  ScaleOutAnimationListener(ScaleOutRunnable scaleOutRunnable)
  {
    this.scaleOutRunnable = scaleOutRunnable;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // Hides the layout after it scales out, then runs delayRunnable half a second later.
    this.scaleOutRunnable.activity.shortcutLayout.setVisibility(8);
    new Handler().postDelayed(this.scaleOutRunnable.activity.delayRunnable, 500L);
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
