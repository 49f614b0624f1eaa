/*
 * Acts when the shortcut screen's animation ends: if no ad was shown, AutoFinishRunnable closes
 * the screen four seconds later, and the frame and done dialog then send their clicks to the
 * activity.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.os.Handler;
import android.view.animation.Animation;

final class ShortCutAnimationListener
  implements Animation.AnimationListener
{
  final BoostShortCutActivity activity;
  
  ShortCutAnimationListener(BoostShortCutActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    Handler handler = new Handler();
    if (!this.activity.adShown) {
      // When an ad is shown, nothing is posted, so the screen stays open until the user closes it.
      handler.postDelayed(new AutoFinishRunnable(this), 4000L);
    }
    this.activity.frameLayout.setOnClickListener(this.activity);
    this.activity.doneDialog.setOnClickListener(this.activity);
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
