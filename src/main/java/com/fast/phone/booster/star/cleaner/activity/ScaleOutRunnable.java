/*
 * Starts the scale-out animation on the shortcut layout, loading it once and keeping it in
 * fadeAnimation for later runs.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.view.animation.AnimationUtils;

import com.phone.star.clean.R;

final class ScaleOutRunnable
  implements Runnable
{
  final BoostShortCutActivity activity;
  
  ScaleOutRunnable(BoostShortCutActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    if (this.activity.fadeAnimation == null) {
      this.activity.fadeAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.scale_out);
    }
    // Each run attaches a fresh listener, replacing any earlier one on the cached animation.
    this.activity.fadeAnimation.setAnimationListener(new ScaleOutAnimationListener(this));
    this.activity.shortcutLayout.startAnimation(this.activity.fadeAnimation);
  }
}
