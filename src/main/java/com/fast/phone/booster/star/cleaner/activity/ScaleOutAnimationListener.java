/*
 * Finishes the shortcut screen's scale-out step: ScaleOutRunnable attaches this listener to the
 * scale-out animation, and only the end callback acts, reaching the activity through that
 * runnable.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.os.Handler;
import android.view.View;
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
    // Hides the layout after it scales out, then shows the result half a second later.
    this.scaleOutRunnable.activity.shortcutLayout.setVisibility(View.GONE);
    // The new Handler uses the calling thread's looper, so showResultRunnable runs on that thread
    // after the pause.
    new Handler().postDelayed(this.scaleOutRunnable.activity.showResultRunnable, 500L);
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
