/*
 * Turns each animator tick into elapsed milliseconds and passes it, with the full duration, to
 * BoostActivity.updateAnimatedProgress.
 */
package com.fast.phone.booster.star.cleaner.activity;

import com.nineoldandroids.animation.ValueAnimator;

final class BoostProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final BoostActivity activity;

    final int maxProgress;

    final long durationMillis;

    BoostProgressUpdateListener(BoostActivity activity, long durationMillis) {
        super();
        this.activity = activity;
        this.durationMillis = durationMillis;
        this.maxProgress = 100;
    }


    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animated integer is read as a share of 100 of durationMillis. For example, a value
        // of 40 with 2500 ms gives 40 * 2500 / 100 = 1000. Multiplying before dividing avoids
        // losing the fraction in integer division.
        long progress = ((Integer) animator.getAnimatedValue()).intValue() * durationMillis / maxProgress;
        BoostActivity.updateAnimatedProgress(activity, progress, durationMillis);
    }
}
