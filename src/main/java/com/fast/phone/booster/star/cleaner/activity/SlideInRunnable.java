/*
 * Slides the result list in from the bottom; SlideInAnimationListener fills the list when the
 * animation starts and may rebuild it when the animation ends.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.phone.star.clean.R;

final class SlideInRunnable
  implements Runnable
{
  final BoostFinishActivity activity;
  
  SlideInRunnable(BoostFinishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.slide_in_bottom);
    // The animation is loaded again on every run, and each run gets its own listener.
    animation.setAnimationListener(new SlideInAnimationListener(this));
    this.activity.completeList.startAnimation(animation);
    this.activity.completeList.setVisibility(View.VISIBLE);
  }
}
