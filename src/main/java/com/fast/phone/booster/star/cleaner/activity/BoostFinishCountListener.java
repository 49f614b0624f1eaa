/*
 * Count-up effect for the freed size: on each animation frame it takes a share of totalBoosted
 * given by the animated value and writes the formatted size into cleanedSize in the accent colour.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.fast.phone.booster.star.cleaner.splash.AppUtils;
import com.nineoldandroids.animation.ValueAnimator;
import com.phone.star.clean.R;

final class BoostFinishCountListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final BoostFinishActivity activity;
  
  BoostFinishCountListener(BoostFinishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onAnimationUpdate(ValueAnimator animator)
  {
    // The animated value is a percentage of the total boosted size
    long size = ((Integer)animator.getAnimatedValue()).intValue() * this.activity.totalBoosted / 100L;
    // Multiplying before dividing keeps small shares from dropping to zero; for example, a value
    // of 50 with totalBoosted 200000000 gives 100000000, and the int times long product is
    // computed as a long.
    String[] sizeParts = AppUtils.formatSizeParts(size);
    AppUtils.highlightText(this.activity, this.activity.cleanedSize, 1.0F, sizeParts[0], sizeParts[0] + sizeParts[1], R.color.theme_color_accent);
  }
}
